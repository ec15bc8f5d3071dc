package app.navigation.action

import animation.AppListState
import com.prinolix.ed.workbook.WorkbookViewModel

/**
 * Coroutine that scrolls to the workbook's selected section.
 *
 * @param listState The [AppListState] used for scrolling.
 */
class WorkbookScrollCoroutine(
    val listState: AppListState,
    val viewModel: WorkbookViewModel
) {
    suspend fun scroll() {
        // Suspends until the animation ends; state is read as the target index with zero offset.
        listState.animateScrollToIndex(viewModel.state.value, 0f)
    }
}
