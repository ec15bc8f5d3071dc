package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * The shop's header band above its panel.
 */
@Composable
fun ShopHeader(modifier: Modifier) {
    Box(modifier)
}

/**
 * The shop panel's rounded background, sized by its caller.
 */
@Composable
fun ShopPanelBackground(modifier: Modifier) {
    Box(modifier.background(ColorPalette.neutralGray, RoundedCornerShape(24.dp)))
}

/**
 * The shop panel's content column, scrolled by [state].
 */
@Composable
fun ShopScrollableColumn(modifier: Modifier, state: ScrollState, content: @Composable () -> Unit) {
    Column(modifier.verticalScroll(state)) {
        content()
    }
}

/**
 * The shop's title over the panel's top edge.
 */
@Composable
fun ShopTitle(modifier: Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier,
        color = ColorPalette.primaryText,
        fontSize = 28.sp,
        fontFamily = AppFonts.bebasNeueBold,
        textAlign = TextAlign.Center,
    )
}
