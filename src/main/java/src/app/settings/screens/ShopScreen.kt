package app.settings.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.events.ShopScreenContent
import com.prinolix.ed.shop.ShopScreenViewModel
import dimens.isSmallDevice

/**
 * The shop: [ShopScreenContent] with the view model's UI state, a scroll state kept across
 * recompositions, and the compact layout on small devices.
 */
@Composable
fun ShopScreen(viewModel: ShopScreenViewModel) {
    val state = viewModel.uiStateFlow.collectAsState()
    val scrollState = rememberScrollState()
    ShopScreenContent(isSmallDevice(), state, scrollState, viewModel)
}
