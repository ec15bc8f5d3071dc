package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/**
 * Colours that screens name by role; each takes its value from the app palette
 * (app.theme.ColorPalette).
 */
object AppColors {
    /** Text over the app's purple backgrounds. */
    val primaryText: Color = ColorPalette.primaryText
    val textPrimary: Color = ColorPalette.primaryText
    val text: Color = ColorPalette.primaryText
    val textColor: Color = ColorPalette.primaryText
    val titleText: Color = ColorPalette.primaryText

    /** Less prominent text: the palette's grey. */
    val secondaryText: Color = ColorPalette.lavender
    val hint: Color = ColorPalette.mutedPurple

    val timerText: Color = ColorPalette.paleYellow
    val button: Color = ColorPalette.mistBlue
    val highlight: Color = ColorPalette.highlight
    val divider: Color = ColorPalette.cream

    /** Colour matrix that greys out locked content. */
    val lockedMatrix: FloatArray = ColorPalette.grayscaleMatrix

    val gradientColors: List<Color> = ColorPalette.fadeStops
}
