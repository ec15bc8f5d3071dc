package theme

import androidx.compose.ui.graphics.ColorMatrix
import app.theme.ColorPalette

/** Colour matrices for image filters. */
object ColorMatrices {
    /** Greys out inactive or locked content (the palette's grayscale matrix). */
    val inactive: ColorMatrix = ColorMatrix(ColorPalette.grayscaleMatrix.copyOf())
}
