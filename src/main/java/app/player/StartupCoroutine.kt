/*
 * Watches pronunciationState through snapshotFlow and passes each value to StateCollector, which
 * may flip the record state.
 */
package app.player

import androidx.compose.runtime.snapshotFlow
import app.util.AppUtils

class StartupCoroutine(private val owner: SpeakingDialogueViewModel) {

    suspend fun run() {
        owner.apply {
            AppUtils.wrapFlow(snapshotFlow(ActionCallback(this, 5)))
                .collect(StateCollector(this))
        }
    }

}
