/*
 * Turns each emitted int into a count and animates the controller from 0 to 1 over duration for
 * it. countState receives the new count before the tween starts, and displayedState receives it
 * only after the tween has finished.
 */
package app.foreground.ui

import androidx.compose.runtime.MutableState
import app.animation.AnimatedValue
import app.animation.AnimationSpecs
import app.util.ProgressIndicator
import app.util.CollectionOps
import kotlinx.coroutines.flow.FlowCollector

class CounterFlowCollector(
    val controller: AnimatedValue,
    val countState: MutableState<Int>,
    val duration: Int,
    val displayedState: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        emitCount(value)
    }

    suspend fun emitCount(i: Int) {
        // The count is computed before the running check; when the lookup yields null it falls
        // back to 0.
        val next = CollectionOps.elementOrNull(CollectionOps.arrange(ProgressIndicator.valuesOf(i))) as Int? ?: 0
        // An emission that arrives while the controller is still animating is dropped, not queued.
        if (controller.isRunning) {
            return
        }
        // Resets to 0 so every accepted count plays the full 0 to 1 tween.
        controller.snapTo(0f)
        countState.value = next
        controller.animateTo(1f, AnimationSpecs.tweenSpec(duration, 0, null, 6))
        // animateTo suspends until the tween ends, so this assignment follows the animation.
        displayedState.value = next
    }
}
