package app.picker

import androidx.compose.runtime.snapshotFlow
import app.lazy.pager.PageIndexSupplier
import app.ui.actions.g0_2
import w6.k0_2

internal class ScrollLauncher(
    private val scrollState: g0_2,
    private val owner: LanguageSelectionState,
    private val itemHeightFactor: Float
) {
    suspend fun run() {
        // Each value the supplier reads from the scroll state goes to ScrollCollector.
        val snapshotFlow = snapshotFlow(PageIndexSupplier(this.scrollState, 1))
        val flow = k0_2.L(snapshotFlow)
        flow.collect(ScrollCollector(this.scrollState, this.owner, this.itemHeightFactor))
    }
}
