/*
 * Pulses the icon when a RIGHT value arrives. The scale goes up to 1.2 over 200 ms, holds for 50
 * ms, then goes back to 1.0 over 200 ms, about 450 ms in all. Every other state is ignored.
 * Because the upstream drops repeats, the pulse fires only on a change into RIGHT.
 */
package app.dialogue.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.audio2.Mode
import app.audio2.ModeRight
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pulses the status icon once when the state becomes [ModeRight].
 */
internal class RecordingStateCollector(
    private val pulseAnimatable: Animatable<Float, AnimationVector1D>,
): FlowCollector<Mode> {
    override suspend fun emit(value: Mode) {
        if(value != ModeRight.RIGHT)return
        pulseAnimatable.animateTo(1.2f, tween(200))
        delay(50)
        pulseAnimatable.animateTo(1.0f, tween(200))
    }

}
