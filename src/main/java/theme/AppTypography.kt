package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Text styles that screens name by role, in the app's fonts.
 */
object AppTypography {
    /** Running text, such as terms and descriptions. */
    val body: TextStyle = TextStyle(fontFamily = AppFonts.firaSansCondensedRegular, fontSize = 16.sp)

    /** Labels on buttons. */
    val buttonText: TextStyle = TextStyle(fontFamily = AppFonts.firaSansCondensedBold, fontSize = 16.sp)

    /** Hints under or beside content. */
    val hintText: TextStyle = TextStyle(fontFamily = AppFonts.firaSansCondensedItalic, fontSize = 14.sp)
}
