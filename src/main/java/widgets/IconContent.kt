package widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Draws a painter as an icon with the given description. */
@Composable
fun IconContent(painter: Painter, contentDescription: String?, modifier: Modifier) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier)
}
