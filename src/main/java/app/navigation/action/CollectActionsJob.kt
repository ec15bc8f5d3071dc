/*
 * Collects events through a kind-1 collector, which treats each value as a navigation action.
 */
package app.navigation.action

import com.prinolix.ed.workbook.WorkbookViewModel

internal suspend fun WorkbookViewModel.collectActions() {
    events.collect(WorkbookEventCollector(this, 1))
}
