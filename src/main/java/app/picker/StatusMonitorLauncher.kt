/*
 * Feeds each change of the loading flag, read by FlagGetter kind 1 with repeats dropped, into a
 * StatusCollector of kind 0.
 */
package app.picker

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class StatusMonitorLauncher(
    private val owner: LanguageSelectionState
) {
    suspend fun run() {
        val snapshotFlow = snapshotFlow(FlagGetter(owner, 1))
        val flow = snapshotFlow.distinctUntilChanged()
        flow.collect(StatusCollector(owner, 0))
    }
}
