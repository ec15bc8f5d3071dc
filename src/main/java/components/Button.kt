package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import theme.ButtonStyle

/**
 * The app's rounded action button: filled with the highlight colour for [ButtonStyle.Primary] and
 * the neutral colour otherwise, [content] centred inside. While [isLoading] it shows a progress
 * indicator instead and ignores taps.
 */
@Composable
fun Button(
    modifier: Modifier,
    style: ButtonStyle,
    onClick: () -> Unit,
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(24.dp)
    val fill = if (style == ButtonStyle.Primary) ColorPalette.highlight else ColorPalette.neutralGray
    Box(
        modifier = modifier
            .background(fill, shape)
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(horizontal = 32.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(26.dp), color = Color.White)
        } else {
            content()
        }
    }
}
