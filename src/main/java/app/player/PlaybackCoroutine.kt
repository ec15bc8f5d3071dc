package app.player

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.j3_2
import app.util.AppUtils

class PlaybackCoroutine(private val owner: SpeakingDialogueViewModel) {

    suspend fun run() {
        owner.apply {
            // Kind 4 reads tutorialEnabled, so each new value of it is emitted.
            AppUtils.wrapFlow(snapshotFlow(ActionCallback(this, 4)))
                .collect(j3_2(this, 25))
        }
    }

}
