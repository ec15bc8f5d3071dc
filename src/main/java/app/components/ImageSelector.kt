package app.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A round status image cell: [imagePath] in a circle with a [color] border, thicker when
 * [selected]; an unavailable cell is dimmed. A tap runs [onClick].
 */
@Composable
fun ImageSelector(imagePath: String?, available: Boolean, selected: Boolean, color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(6.dp)
            .aspectRatio(1f)
            .clip(CircleShape)
            .border(if (selected) 4.dp else 2.dp, color, CircleShape)
            .clickable(onClick = onClick)
            .alpha(if (available) 1f else 0.4f),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(model = imagePath, contentDescription = null)
    }
}
