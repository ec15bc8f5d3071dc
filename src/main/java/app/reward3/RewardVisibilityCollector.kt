/*
 * Receives the distinct values collected by RewardCollectionJob; emit delegates to emitVisibility
 * and suspends through the whole animation.
 */
package app.reward3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.flow.FlowCollector

/**
 * Plays a two-step animation each time the collected value is true.
 */
class RewardVisibilityCollector(
    private val controller: Animatable<Float, *>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = emitVisibility(value)

    suspend fun emitVisibility(visible: Boolean) {
        if (!visible) return
        // Overshoots to 1.2 over 400 ms, then settles to 1.0 over 300 ms.
        controller.animateTo(1.2f, tween(400, 0, FastOutSlowInEasing))
        controller.animateTo(1.0f, tween(300, 0, FastOutSlowInEasing))
    }
}
