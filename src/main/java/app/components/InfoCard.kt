/*
 * Draws one statistic card as a column whose corner radius, border width, padding and text sizes
 * all scale with the screen through scaledDp and scaledSp; the caller supplies every text and the
 * number.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * A rounded card: [title] on top, then [value] large, then [subtitle] and [caption]. A
 * [highlighted] card gets a highlight-coloured border.
 */
@Composable
fun InfoCard(title: String, subtitle: String, caption: String, value: Long, highlighted: Boolean) {
    val shape = RoundedCornerShape(scaledDp(16f))
    // A card that is not highlighted still gets its border, only in transparent, so the modifier
    // chain is the same in both states and only the colour changes.
    val border = if (highlighted) ColorPalette.highlight else Color.Transparent
    Column(
        modifier = Modifier
            .background(ColorPalette.neutralGray, shape)
            .border(scaledDp(2f), border, shape)
            .padding(horizontal = scaledDp(16f), vertical = scaledDp(12f)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, color = Color.White, fontSize = scaledSp(18f), fontFamily = AppFonts.primary)
        // The number is printed with Long.toString, without grouping separators: 12000 shows as
        // 12000.
        Text(text = value.toString(), color = Color.White, fontSize = scaledSp(35f), fontFamily = AppFonts.heading)
        Text(text = subtitle, color = Color.White, fontSize = scaledSp(16f), fontFamily = AppFonts.primary)
        Text(text = caption, color = Color.LightGray, fontSize = scaledSp(14f), fontFamily = AppFonts.primary)
    }
}
