package app.settings.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.events.ShopScreenContent
import app.theme.ColorPalette
import com.prinolix.ed.shop.ShopScreenViewModel
import dimens.isSmallDevice

/**
 * The shop: [ShopScreenContent] with the view model's UI state, a scroll state kept across
 * recompositions, and the compact layout on small devices, on the plain placeholder of its missing
 * background art, dark so the white title and the panel's words read.
 */
@Composable
fun ShopScreen(viewModel: ShopScreenViewModel) {
    val state = viewModel.uiStateFlow.collectAsState()
    val scrollState = rememberScrollState()
    Surface(Modifier.fillMaxSize(), color = ColorPalette.slateBlue, contentColor = Color.White) {
        ShopScreenContent(isSmallDevice(), state, scrollState, viewModel)
    }
}
