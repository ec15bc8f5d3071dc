package styles

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Builds the theme's text styles for the Java theme code (AppFonts).
 */
object TextStyleWrapper {
    /**
     * A style with the given size, weight and family; everything else keeps TextStyle's defaults.
     */
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

    /**
     * Material typography whose body1 is [body]; every other slot keeps its Material default.
     */
    @JvmStatic
    fun typography(body: TextStyle): Typography = Typography(body1 = body)
}
