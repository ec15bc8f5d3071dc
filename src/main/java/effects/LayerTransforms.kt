package effects

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * graphicsLayer blocks shared by the effects.
 */
object LayerTransforms {
    /** Draws into an offscreen layer, so DstIn masks drawn over the content cut only it. */
    @JvmField
    val offscreen: GraphicsLayerScope.() -> Unit = { compositingStrategy = CompositingStrategy.Offscreen }

    /** Mirrors the content horizontally. */
    @JvmField
    val flipped: GraphicsLayerScope.() -> Unit = { scaleX = -1f }
}
