/*
 * Hands the exercise's feedback modes, through k0_2.L, to a WrongResultCollector that launches the
 * feedback animation on Progress.WRONG.
 */
package app.renlenor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import w6.k0_2

/**
 * Observes the feedback mode and reacts when it turns wrong.
 */
class SpeechCollectionRunner(
    private val scope: CoroutineScope,
    private val first: Animatable<Float, AnimationVector1D>,
    private val second: Animatable<Float, AnimationVector1D>,
    private val state: PronunciationState,
) {
    suspend fun run() {
        // snapshotFlow emits mode.value again only after a snapshot change makes it differ.
        k0_2.L(snapshotFlow { state.mode.value })
            .collect(WrongResultCollector(scope, first, second, state))
    }
}
