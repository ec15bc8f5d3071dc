/*
 * Draws one profile list cell from the item that the view model holds at the given index. Kind 0
 * shows an image selector, and any other kind shows a status row. Taps only act on available
 * items: an image tap calls launchAction, while a status tap starts a RefreshStatsJob unless a
 * load is already running.
 */
package profile.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.components.ImageSelector
import app.quiz.ui.AppUtils
import app.profile.tasks.RefreshStatsJob
import app.shared.ui.parseHexColor as parseColorOrDefault
import com.prinolix.ed.profile.ProfileScreenViewModel
import kotlinx.coroutines.launch
import status.model.Status

class ProfileItemsRenderer(
    private val kind: Int,
    private val viewModel: ProfileScreenViewModel,
) {
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(scope: Any, index: Int) {
        // The entry must be a Pair of Status and an availability flag, or the destructuring throws
        // a ClassCastException.
        val (status, available) = viewModel.eventChannel.get(index) as Pair<Status, Boolean>

        // Kind 0 renders an image cell, any other kind a status row
        when (kind) {
            0 -> {
                // The image cell counts as selected when its imageId equals the selected item's
                // imageId.
                val selectedItemId = viewModel.selectedItemState.value?.image?.imageId
                ImageSelector(
                    status.image?.imagePath,
                    available,
                    selectedItemId == status.image?.imageId,
                    parseColorOrDefault(status.category?.categoryColor),
                ) {
                    if (available) status.image?.let { viewModel.launchAction(it.imageId) }
                }
            }

            else -> AppUtils.StatusItem(
                status,
                viewModel.pendingActionState.value?.name?.nameId == status.name?.nameId,
                available
            ) {
                if (available) status.name?.let { category ->
                    if (!viewModel.isLoading.value) {
                        viewModel.isLoading.value = true
                        viewModel.viewModelScope.launch { RefreshStatsJob(viewModel, category.nameId).run() }
                    }
                }
            }
        }
    }
}
