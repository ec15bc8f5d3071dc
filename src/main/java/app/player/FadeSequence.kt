/*
 * Pulses a volume animation when the recording mode becomes RIGHT. It rises to 1.2 over 200 ms,
 * pauses 50 ms, then returns to 1 over 200 ms.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.audio2.Mode
import app.audio2.ModeRight
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FadeSequence(private val volume: Animatable<Float, AnimationVector1D>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws if the flow emits anything but a Mode.
        runFadeSequence(value as Mode)
    }

    suspend fun runFadeSequence(mode: Mode) {
        if (mode != ModeRight.RIGHT) return
        volume.animateTo(1.2F, tween(200))
        delay(50L)
        volume.animateTo(1f, tween(200))
    }

}
