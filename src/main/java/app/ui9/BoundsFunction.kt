package app.ui9

import e1.FillBrush
import g1.ContentDrawer
import g1.DrawArea
import g1.StrokeStyle
import l2.PackedSize
import r1.PlacedItem
import r1.Placer
import t1.NodeDrawScope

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
                p1 as Placer
                // Offsets add per component: start (10, 5) plus end (3, 4) places the item at (13,
                // 9).
                Placer.placeWithLayer(
                    (firstArg as PlacedItem),
                    endArg.shr(32).toInt() + startArg.shr(32).toInt(),
                    PackedSize
                        .lowInt(endArg) + PackedSize.lowInt(startArg),
                    0f,
                    lastArg as (Any?) -> Any?,
                )
                Unit
            }
            else -> {
                val drawScope = (p1 as ContentDrawer) as NodeDrawScope
                // Content is drawn first so the brush rect lands on top of it.
                drawScope.drawContent()
                DrawArea.fillBrushRect(
                    drawScope,
                    (firstArg as FillBrush),
                    startArg,
                    endArg,
                    0f,
                    (lastArg as StrokeStyle),
                    0,
                    104,
                )
                Unit
            }
        }
}
