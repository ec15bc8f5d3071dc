/*
 * Watches typedText through a snapshot flow and passes each tracked change to a kind-0
 * ItemCollector for index.
 */
package app.search

import androidx.compose.runtime.snapshotFlow
import app.util.AppUtils.trackChanges

class ObserveStateJob(private val state: TypingViewModel, private val index: Int) {
    suspend fun run() {
        trackChanges(snapshotFlow(StateReader(1, state))).collect(ItemCollector(index, state))
    }
}
