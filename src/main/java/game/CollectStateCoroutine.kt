/*
 * Watches the loading flag as a snapshot flow and hands its values, through distinctValues, to a
 * LoadingStateCollector for the host.
 */
package game

import androidx.compose.runtime.snapshotFlow
import collectors.LoadingStateCollector
import flowext.distinctValues
import host.ScreenHost

suspend fun FindWordsViewModel.collectState(host: ScreenHost) {
    snapshotFlow { isLoading.value }
        .distinctValues()
        .collect(LoadingStateCollector(this, 2, host))
}
