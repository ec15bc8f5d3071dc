package app.picker

import androidx.compose.runtime.snapshotFlow
import app.lazy.pager.PageIndexSupplier
import app.ui.actions.g0_2
import w6.k0_2

internal class RefreshLauncher(
    private val scrollState: g0_2,
    private val owner: LanguageSelectionState
) {
    suspend fun run() {
        // Same pattern as ScrollLauncher, but uses supplier kind 2 and StatusCollector kind 1.
        val snapshotFlow = snapshotFlow(PageIndexSupplier(scrollState, 2))
        val flow = k0_2.L(snapshotFlow)
        flow.collect(StatusCollector(owner, 1))
    }
}
