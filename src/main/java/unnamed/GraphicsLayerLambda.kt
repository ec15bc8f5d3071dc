/*
 * Pager graphics-layer block that shrinks and fades a page by how far the pager is from it,
 * measuring currentPage plus currentPageOffsetFraction against mult. Kind 0 sets alpha and both
 * scales to one linear value from the signed offset. Kinds 1, 2 and every other kind share one
 * formula: the absolute distance is clamped to 0..1, then scale is interpolated between 0.85 and 1
 * and alpha between 0.5 and 1, around the layer's center.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Lambda
import kotlin.math.absoluteValue
import pager.pageSpacing
import slides.slideSpacing

class GraphicsLayerLambda(
    val state: PagerState,
    val mult: Int,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun applyLayer(e0: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                val pageDelta = state.currentPage - mult
                // For example, currentPage 3, mult 3 and fraction 0.3 give offset 0.3, so scale is
                // 0.7. With mult 4 the offset is -0.7, which is treated as 0, so scale is 1.
                val offset = state.currentPageOffsetFraction + pageDelta
                // pages behind the current one keep full size
                val scale = 1 - (if (offset < 0f) 0f else offset)
                val layer = e0 as GraphicsLayerScope
                // The same value drives alpha, scaleX and scaleY, so fading and shrinking stay in
                // step.
                layer.alpha = scale
                layer.scaleX = scale
                layer.scaleY = scale
            }
            1 -> {
                val spacing = pageSpacing
                val value = (state.currentPage - mult + state.currentPageOffsetFraction).absoluteValue
                // Distance 0.4 gives 1 - 0.4 = 0.6, so scale is 0.85 + 0.15 * 0.6 = 0.94 and alpha
                // is 0.5 + 0.5 * 0.6 = 0.8. Any distance of 1 or more bottoms out at scale 0.85
                // and alpha 0.5.
                val lerpFactor = value.coerceIn(0f, 1f)
                val layer = e0 as GraphicsLayerScope
                layer.scaleX = lerp(0.85f, 1.0f, 1 - lerpFactor)
                layer.scaleY = lerp(0.85f, 1.0f, 1 - lerpFactor)
                layer.alpha = lerp(0.5f, 1.0f, 1 - lerpFactor)
                // A center origin makes the page shrink evenly toward its middle rather than
                // toward a corner.
                layer.transformOrigin = TransformOrigin.Center
                return
            }
            2 -> {
                val value = (state.currentPage - mult + state.currentPageOffsetFraction).absoluteValue
                val lerpFactor = value.coerceIn(0f, 1f)
                val layer = e0 as GraphicsLayerScope
                layer.scaleX = lerp(0.85f, 1.0f, 1 - lerpFactor)
                layer.scaleY = lerp(0.85f, 1.0f, 1 - lerpFactor)
                layer.alpha = lerp(0.5f, 1.0f, 1 - lerpFactor)
                layer.transformOrigin = TransformOrigin.Center
                return
            }

            else -> {
                val spacing = slideSpacing
                val value = (state.currentPage - mult + state.currentPageOffsetFraction).absoluteValue
                val lerpFactor = value.coerceIn(0f, 1f)
                val layer = e0 as GraphicsLayerScope
                layer.scaleX = lerp(0.85f, 1.0f, 1 - lerpFactor)
                layer.scaleY = lerp(0.85f, 1.0f, 1 - lerpFactor)
                layer.alpha = lerp(0.5f, 1.0f, 1 - lerpFactor)
                layer.transformOrigin = TransformOrigin.Center
                return
            }
        }
    }

    override fun invoke(obj0: Any?) {
        applyLayer(obj0 as GraphicsLayerScope)
    }
}
