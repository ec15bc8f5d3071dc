/*
 * Turns changes of the select-button flag into scroll updates: a snapshot flow reads the flag,
 * repeats are dropped, and each new value goes to an AutoScrollCollector that shares this list
 * state.
 */
package app.picker

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AutoScrollLauncher(
    private val owner: LanguageSelectionState,
    private val scrollState: LazyListState,
    private val itemCount: Int,
    private val itemHeightFactor: Float
) {
    suspend fun run() {
        val snapshotFlow = snapshotFlow(FlagGetter(owner, 0))
        val flow = snapshotFlow.distinctUntilChanged()
        val autoScrollCollector = AutoScrollCollector(owner, scrollState, itemCount, itemHeightFactor)
        flow.collect(autoScrollCollector)
    }
}
