package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * Composables shared by the arcade and the other game screens.
 */
object ArcadeComposables {

    /**
     * Text in [fontFamily] at [fontSize]; with an [outlineWidth] above zero an [outlineColor]
     * stroke is drawn under the [color] fill, so the text stays readable on any background.
     */
    @Composable
    fun StyledText(
        text: String,
        fontSize: TextUnit,
        fontFamily: FontFamily,
        modifier: Modifier = Modifier,
        outlineWidth: Float = 0f,
        color: Color = Color.White,
        outlineColor: Color = Color.Black,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
    ) {
        Box(modifier = modifier) {
            if (outlineWidth > 0f) {
                Text(
                    text = text,
                    color = outlineColor,
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    softWrap = softWrap,
                    style = TextStyle(drawStyle = Stroke(width = outlineWidth)),
                )
            }
            Text(
                text = text,
                color = color,
                fontSize = fontSize,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                softWrap = softWrap,
            )
        }
    }

    /** The same text as [StyledText], under the name the screens' buttons use. */
    @Composable
    fun DrawStyledText(
        text: String,
        fontSize: TextUnit,
        fontFamily: FontFamily,
        modifier: Modifier = Modifier,
        outlineWidth: Float = 0f,
        color: Color = Color.White,
        outlineColor: Color = Color.Black,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
    ) = StyledText(text, fontSize, fontFamily, modifier, outlineWidth, color, outlineColor, letterSpacing, softWrap)

    /** The same text as [StyledText], under the name the arcade cards use. */
    @Composable
    fun ArcadeText(
        text: String,
        fontSize: TextUnit,
        fontFamily: FontFamily,
        modifier: Modifier = Modifier,
        outlineWidth: Float = 0f,
        color: Color = Color.White,
        outlineColor: Color = Color.Black,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
    ) = StyledText(text, fontSize, fontFamily, modifier, outlineWidth, color, outlineColor, letterSpacing, softWrap)
}
