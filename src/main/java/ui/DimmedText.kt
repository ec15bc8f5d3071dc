package ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * A secondary paywall line: the primary text colour at 55% opacity, centred, as the footer's
 * subscription terms are drawn.
 */
@Composable
fun dimmedText(text: String) {
    Text(
        text = text,
        color = ColorPalette.primaryText.copy(alpha = 0.55f),
        fontSize = 16.sp,
        fontFamily = AppFonts.firaSansCondensedRegular,
        textAlign = TextAlign.Center,
    )
}
