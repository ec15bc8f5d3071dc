package app.picker

import androidx.compose.runtime.snapshotFlow
import app.ui.actions.g0_2
import w6.k0_2

internal class AutoScrollLauncher(
    private val owner: LanguageSelectionState,
    private val scrollState: g0_2,
    private val itemCount: Int,
    private val itemHeightFactor: Float
) {
    suspend fun run() {
        // Observes isSelectButtonEnabled (kind 0) and passes each emitted value to the auto-scroll
        // collector.
        val snapshotFlow = snapshotFlow(FlagGetter(owner, 0))
        val flow = k0_2.L(snapshotFlow)
        val autoScrollCollector = AutoScrollCollector(owner, scrollState, itemCount, itemHeightFactor)
        flow.collect(autoScrollCollector)
    }
}
