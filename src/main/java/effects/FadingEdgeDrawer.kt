package effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.support.interop.ComposeSupport

/**
 * Draws the content and fades it out over topFadeHeight at the top and bottomFadeHeight at the
 * bottom (pixels); the layer must be offscreen for the masks to apply. state is the scroll state
 * of the faded content; the masks are the same at every scroll position.
 */
class FadingEdgeDrawer(
    private val topFadeHeight: Float,
    private val bottomFadeHeight: Float,
    private val state: Any,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Transparent at the edge, opaque inside.
        ComposeSupport.drawFadingEdges(scope, listOf(Color.Transparent, Color.Black), topFadeHeight, bottomFadeHeight)
    }
}
