/*
 * Reacts to a style event only when it is an end-button click with the PRESET_S style. It then
 * logs a close analytics event and navigates to the chapter screen, and every other event is
 * ignored.
 */
package app.navigation.action

import analytics.AnalyticsEvent
import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider
import com.prinolix.ed.workbook.WorkbookViewModel

internal class WorkbookCloseHandler(
    private val viewModel: WorkbookViewModel
) {

    suspend fun handle(event: StyleProvider) {
        // Both the style and the OnEndButtonClick type must match, and the log call runs before
        // the navigation emission.
        if (event.style == PresetStyles.PRESET_S && event is OnEndButtonClick) {
            viewModel.analyticsService.eventService.log(AnalyticsEvent.close_workbook)
            viewModel.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE)
        }
    }
}
