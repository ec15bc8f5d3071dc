package app.ui9

import a0.Insets
import android.content.Context
import app.quiz.ui.AppUtils
import d0.AnimatedValue
import d1.Sizes
import g1.ContentDrawer
import g1.DrawArea
import app.lambda2.DensityDefaults
import app.text3.TextView2
import l2.FontSize
import l2.LayoutDirection
import l2.PackedSize
import r1.PlacedItem
import r1.Placer
import t1.NodeDrawScope
import v.Animatable

/**
 * Function1 over several simple actions, chosen by [kind]:
 *
 * Kind 0 → places the captured [PlacedItem] at [longArg] within a [Placer].
 *
 * Kind 2 → sets the captured [AnimatedValue] to the difference between the
 *   current value of the [Animatable] and [longArg].
 *
 * Kind 3 → fills a rect with [longArg], at the alpha that the captured
 *   function returns.
 *
 * Kind 4 → draws the content inside a clip rect computed from the size
 *   [longArg] and the captured [Insets]; without width it only draws the content.
 *
 * Other kinds → creates a transparent [TextView2] showing the captured text
 *   at the text size [longArg].
 */
class ActionFunction(
    val longArg: Long,
    val payload: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Same fields, with the first two arguments in swapped order.
     */
    constructor(payload: Any?, longArg: Long, kind: Int) : this(longArg, payload, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                Placer.placeAt(
                    (p1 as Placer),
                    (payload as PlacedItem),
                    longArg,
                )
                Unit
            }
            2 -> {
                val srcAnim = (p1 as Animatable)
                val targetAnim = (payload as AnimatedValue)
                val packed = srcAnim.currentValue() as PackedSize
                val packedLong = packed.packedValue
                // The result is the component-wise difference: a current value of (100, 40) with
                // longArg (30, 10) gives (70, 30).
                val w =
                    PackedSize
                        .lowInt(packedLong) - (PackedSize.lowInt(longArg))
                val v =
                    AppUtils
                        .packInts(
                            packedLong.shr(32)
                                .toInt() - (longArg.shr(32).toInt()),
                            w,
                        )
                targetAnim.update(v)
                Unit
            }
            3 -> {
                val h_g1 = (p1 as DrawArea)
                val blockOrAlpha = (payload as () -> Any?)
                // The alpha block runs on every invoke, so each fill uses the current value.
                DrawArea.fillRect(
                    h_g1,
                    longArg,
                    0L,
                    0L,
                    (blockOrAlpha.invoke() as Number).toFloat(),
                    118,
                )
                Unit
            }
            4 -> {
                val contentScope = p1 as ContentDrawer
                val h = Sizes.width(longArg)
                // A width of zero or less skips the clip and the canvas state changes, and draws
                // the content unclipped.
                if (h > 0.0f) {
                    val cx = DensityDefaults.padding
                    val density = contentScope as NodeDrawScope
                    val componentPosition = density.toPx(cx)
                    // This is the start inset minus the padding, both in px. It can be negative,
                    // and is then clamped to 0 where it marks an edge.
                    val componentSize = density.toPx((payload as Insets).start(density.getLayoutDirection())) - componentPosition
                    // With padding 8px, inset 20px and width 100, componentSize is 12 and diameter
                    // is 16 + 112 = 128.
                    val diameter = componentPosition * 2f + (h + componentSize)
                    val x =
                        when (density.getLayoutDirection()) {
                            // In Rtl both edges are mirrored against the canvas width.
                            LayoutDirection.Rtl -> Sizes.width(density.size()) - (diameter)
                            else -> componentSize.let { if (it < 0f) 0f else it }
                        }
                    val y =
                        when (density.getLayoutDirection()) {
                            LayoutDirection.Rtl -> Sizes.width(density.size()) - (componentSize.let { if (it < 0f) 0f else it })
                            else -> diameter
                        }
                    val centerY = Sizes.height(longArg)

                    val canvasScope = density.canvasScope.drawContext
                    // The canvas size is captured here so it can be put back after drawing.
                    val previousCanvas = canvasScope.size()
                    // save and restore must stay paired around drawContent, otherwise the clip
                    // would remain on the canvas for later drawing.
                    canvasScope.canvas().save()
                    // The clip is centered vertically on the origin and spans half the height on
                    // each side.
                    canvasScope.transform.clipRect(
                        x,
                        -centerY / 2f,
                        y,
                        centerY / 2f,
                        0,
                    )
                    density.drawContent()
                    canvasScope.canvas().restore()

                    // Restore the previous size
                    canvasScope.setSize(previousCanvas)
                } else {
                    (contentScope as NodeDrawScope).drawContent()
                }
                Unit
            }
            else -> {
                val ctx = p1 as Context
                val stringKey = payload as String?
                TextView2(ctx, null).apply {
                    setText(stringKey)
                    setTextSize(FontSize.value(longArg))
                    // The view starts fully transparent.
                    setAlpha(0f)
                }
            }
        }
}
