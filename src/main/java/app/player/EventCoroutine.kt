/*
 * Watches the recording state through snapshotFlow and hands each value to FadeSequence, which
 * pulses the shared volume animation.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.util.AppUtils

class EventCoroutine(
    private val owner: SpeakingDialogueViewModel,
    private val volume: Animatable<Float, AnimationVector1D>,
) {

    suspend fun run() {
        owner.apply {
            AppUtils.wrapFlow(snapshotFlow(ActionCallback(this, 6)))
                .collect(FadeSequence(volume))
        }
    }

}
