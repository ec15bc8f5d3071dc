package app.navigation.action

import com.prinolix.ed.workbook.WorkbookViewModel

private suspend fun WorkbookViewModel.collectActions() {
    // Kind 1, so every action bus value must be a NavigationAction.
    actionBus.collect(WorkbookEventCollector(this, 1))
}
