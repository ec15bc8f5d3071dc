package app.navigation.action

import androidx.compose.foundation.pager.PagerState
import com.prinolix.ed.workbook.WorkbookViewModel

/**
 * Coroutine that scrolls to the workbook's selected section.
 *
 * @param listState The [PagerState] used for scrolling.
 */
class WorkbookScrollCoroutine(
    val listState: PagerState,
    val viewModel: WorkbookViewModel
) {
    suspend fun scroll() {
        // Suspends until the animation ends; state is read as the target index with zero offset.
        listState.animateScrollToPage(viewModel.state.value, 0f)
    }
}
