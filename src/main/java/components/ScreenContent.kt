package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * A button or chip label: the text in the given size and font, with a drop shadow of the given
 * blur radius and offset when a blur radius is given.
 */
@Composable
fun ScreenContent(
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    modifier: Modifier = Modifier,
    shadowBlurRadius: Float = 0f,
    shadowOffset: Offset = Offset.Zero,
) {
    val style = if (shadowBlurRadius > 0f) {
        TextStyle(shadow = Shadow(Color.Black, shadowOffset, shadowBlurRadius))
    } else {
        TextStyle.Default
    }
    Text(text = text, modifier = modifier, fontSize = fontSize, fontFamily = fontFamily, style = style)
}
