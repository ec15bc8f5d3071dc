/*
 * Draws one tappable chip, with a label and a number side by side on a grey rounded background; a
 * single enabled flag sets both how dim it looks and whether it takes taps.
 */
package app.shared.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import app.components.scaledDp
import app.components.scaledSp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * A rounded chip showing [text] and its [value]; a tap runs [onClick] while [enabled], and a
 * disabled chip is dimmed and ignores taps.
 */
@Composable
fun actionChip(modifier: Modifier, text: String, value: Int, enabled: Boolean, onClick: () -> Unit) {
    // Modifier order matters here. Alpha comes first, so the dimming also covers the background.
    // Background and clickable come before padding, so the grey fill and the tap area both include
    // the 14 by 6 padding.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .background(ColorPalette.neutralGray, RoundedCornerShape(scaledDp(20f)))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = scaledDp(14f), vertical = scaledDp(6f)),
        horizontalArrangement = Arrangement.spacedBy(scaledDp(6f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = Color.White, fontSize = scaledSp(16f), fontFamily = AppFonts.primary)
        // The number is drawn in the highlight colour while the label stays white; a value of 12
        // shows as "12".
        Text(text = value.toString(), color = ColorPalette.highlight, fontSize = scaledSp(16f), fontFamily = AppFonts.primary)
    }
}
