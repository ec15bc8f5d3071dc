package modifiers

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Draws a thin bar at the right edge showing where the [scrollState] of the content stands; nothing
 * is drawn while the content does not scroll.
 */
fun Modifier.scrollIndicator(scrollState: () -> ScrollState): Modifier = drawWithContent {
    drawContent()
    val state = scrollState()
    if (state.maxValue > 0 && state.maxValue != Int.MAX_VALUE) {
        val visible = size.height
        val total = visible + state.maxValue
        val barHeight = visible * visible / total
        val top = (visible - barHeight) * state.value / state.maxValue
        drawRect(
            color = Color.White.copy(alpha = 0.4f),
            topLeft = Offset(size.width - 4f, top),
            size = Size(4f, barHeight),
        )
    }
}
