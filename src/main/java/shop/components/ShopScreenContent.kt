/*
 * Chooses which shop section composable to show for a numeric tab index, passing each the same
 * modifier, view model and UI state.
 */
package shop.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prinolix.ed.shop.ShopScreenViewModel
import app.events.ShopScreenUiState
import pages.ShopPage
import panels.ShopPanel
import shared.ShopItemsSection
import tabs.ShopExtraTab
import tabs.ShopMainTab

// Renders the shop section selected by [tab].
@Composable
fun ShopScreenContent(
    tab: Int,
    modifier: Modifier,
    viewModel: ShopScreenViewModel,
    state: ShopScreenUiState,
) {
    // Any index outside 0 to 3, negatives included, falls back to ShopPanel.
    when (tab) {
        0 -> ShopMainTab(modifier, viewModel, state)
        1 -> ShopPage(modifier, viewModel, state)
        2 -> ShopItemsSection(modifier, viewModel, state)
        // Here and in the fallback, state comes before viewModel.
        3 -> ShopExtraTab(modifier, state, viewModel)
        else -> ShopPanel(modifier, state, viewModel)
    }
}
