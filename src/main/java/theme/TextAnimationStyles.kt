package theme

import androidx.compose.ui.graphics.Color

/** Colours the revealed letters of animated text take. */
object TextAnimationStyles {
    /** A dialogue bubble's line. */
    val dialogue: Color = TextColors.primary
}
