package app.ui9

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable

/** Two floats packed in a Long: x (or width) in the high 32 bits, y (or height) in the low ones. */
private fun highFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
private fun lowFloat(packed: Long): Float = Float.fromBits(packed.toInt())

/**
 * Function1 over two bounds operations, chosen by [kind]:
 *
 * Kind 0 → places [firstArg] (a [PlacedItem]) at the sum of the offsets
 *   [startArg] and [endArg], with [lastArg] as its layer block.
 *
 * Other kinds → draws the content, then draws the brush [firstArg] with
 *   [startArg], [endArg] and the style [lastArg].
 */
class BoundsFunction(
    val kind: Int,
    val startArg: Long,
    val endArg: Long,
    val firstArg: Any?,
    val lastArg: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val placer = p1 as Placeable.PlacementScope
                // Offsets add per component: start (10, 5) plus end (3, 4) places the item at (13,
                // 9).
                with(placer) { (firstArg as Placeable).placeWithLayer(
                    endArg.shr(32).toInt() + startArg.shr(32).toInt(),
                    endArg
                        .toInt() + startArg.toInt(),
                    0f,
                    lastArg as GraphicsLayerScope.() -> Unit,
                ) }
                Unit
            }
            else -> {
                val drawScope = p1 as ContentDrawScope
                // Content is drawn first so the brush rect lands on top of it.
                drawScope.drawContent()
                // Alpha, color filter and blend mode keep their defaults (mask 104).
                drawScope.drawRect(
                    (firstArg as Brush),
                    Offset(highFloat(startArg), lowFloat(startArg)),
                    Size(highFloat(endArg), lowFloat(endArg)),
                    style = (lastArg as DrawStyle),
                )
                Unit
            }
        }
}
