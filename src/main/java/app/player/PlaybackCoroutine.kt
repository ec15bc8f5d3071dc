package app.player

import androidx.compose.runtime.snapshotFlow
import app.media.player.NotPlaying
import app.util.AppUtils

class PlaybackCoroutine(private val owner: SpeakingDialogueViewModel) {

    suspend fun run() {
        owner.apply {
            // Kind 4 reads tutorialEnabled, so each new value of it is emitted.
            AppUtils.wrapFlow(snapshotFlow(ActionCallback(this, 4)))
                // Sound switched off silences the frame's voice at once.
                .collect { enabled -> if (enabled == false) volumeState.value = NotPlaying }
        }
    }

}
