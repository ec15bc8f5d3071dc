package app.navigation.action

import analytics.AnalyticsEvent
import app.navigation2.ChapterScreenDestination
import com.prinolix.ed.workbook.WorkbookViewModel

/**
 * Type 0 logs the close event and navigates away from the workbook;
 * any other type returns the number of workbook sections.
 */
class WorkbookCloseAction(
    val viewModel: WorkbookViewModel,
    val type: Int
) : () -> Any {

    override fun invoke(): Any {
        // Type 0 yields Unit, so callers expecting the section count must pass another type and
        // cast the Any result.
        return when (type) {
            0 -> {
                viewModel.analyticsService.eventService.log(AnalyticsEvent.close_workbook)
                viewModel.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE)
                Unit
            }
            else -> viewModel.sections.size
        }
    }
}
