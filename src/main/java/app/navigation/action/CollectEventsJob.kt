package app.navigation.action

import com.prinolix.ed.workbook.WorkbookViewModel

private suspend fun WorkbookViewModel.collectEvents() {
    // Kind 0, so every bus value is read as replay keys.
    eventSource.holder.bus.collect(WorkbookEventCollector(this, 0))
}
