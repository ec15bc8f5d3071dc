/*
 * Sends tracked changes of isChecking, read through a snapshot flow, to a collector built from
 * target and 5.
 */
package app.search

import androidx.compose.ui.platform.j3_2
import androidx.compose.runtime.snapshotFlow
import app.util.AppUtils.trackChanges
import kotlinx.coroutines.CoroutineScope

class StateObserverJob(private val state: TypingViewModel, private val target: CheckStateTarget) {
    suspend fun run(scope: CoroutineScope) {
        trackChanges(snapshotFlow(StateReader(0, state))).collect(j3_2(target, 5))
    }
}
