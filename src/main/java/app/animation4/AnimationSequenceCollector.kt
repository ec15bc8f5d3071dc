/*
 * Reacts to each Boolean a flow emits by moving three Animatables to the same end values, 0, 1 and
 * 1, either animated or at once. The animations run in the scope given to the constructor, so they
 * can outlive the emit call that started them.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.di2.UiCallbackDispatcher

class AnimationSequenceCollector(
    private val firstAnimatable: Animatable<Float, AnimationVector1D>,
    private val secondAnimatable: Animatable<Float, AnimationVector1D>,
    private val thirdAnimatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {

    /**
     * Every emitted value goes straight to onToggled, so collecting a flow with this object and
     * calling onToggled directly behave alike.
     */
    override suspend fun emit(value: Boolean) {
        onToggled(value)
    }

    // Animates the three values in parallel when switched off, snaps them when switched on.
    suspend fun onToggled(toggled: Boolean) {
        if (!toggled) {
            // Each animation gets its own coroutine, so the three run side by side and onToggled
            // returns without waiting; the third starts 150 ms late and ends at 650 ms.
            scope.launch {
                firstAnimatable.animateTo(0f, tween(500))
            }
            scope.launch {
                secondAnimatable.animateTo(1f, keyframes(UiCallbackDispatcher.toggleKeyframes))
            }
            scope.launch {
                thirdAnimatable.animateTo(1f, tween(500, 150))
            }
        } else {
            // snapTo suspends, so the three jumps happen one after another in this order.
            firstAnimatable.snapTo(0f)
            secondAnimatable.snapTo(1f)
            thirdAnimatable.snapTo(1f)
        }
    }
}
