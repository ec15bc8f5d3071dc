package theme

import androidx.compose.ui.text.font.FontFamily
import app.theme.AppFonts

/** Font families by role; the families themselves are loaded once, in [AppFonts]. */
object Fonts {
    /** Titles and headings: the condensed display face. */
    val heading: FontFamily = AppFonts.bebasNeueBold

    /** Labels and button text. */
    val primary: FontFamily = AppFonts.firaSansCondensedBold

    /** Running text, as in [AppTypography.body]. */
    val body: FontFamily = AppFonts.firaSansCondensedRegular
}
