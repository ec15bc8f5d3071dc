/*
 * Holds five untyped slots and an integer variant behind a one-argument function whose argument
 * and result types depend on the variant. Variants 0 and 2 treat the argument as a k0_2 and go
 * through buildEffect. Variant 1 passes a vertical segment to g1.g_2.b0 on a d0_2 scope, and
 * variant 3 hands an entry plus a run of earlier entries to a navigator. Every other variant
 * builds an i0_2 whose z-index is kept in a shared map.
 */
package app.ui.callbacks

import android.os.Bundle

import app.ui.callbacks.a_2
import app.ui.callbacks.b_2
import app.ui.callbacks.c_2

import d10.u_2

import e10.m0_2

import f2.r_2
import f2.y_2

import app.scene.state.e2_2
import app.scene.state.q1_2

import m0.h3_2
import m0.j0_2
import m0.k0_2

import o2.n_2

import t1.d0_2

import app.ui9.i0_2
import app.ui9.w0_2
import app.ui9.x0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MultiLambda : Lambda<Any?>, (Any?) -> Any? {
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        variant: Int,
    ) : super(1) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes the variant at 2 and stores s1 in third and q in fourth, the reverse of the parameter
     * order; buildEffect reads them back from those same slots.
     */
    constructor(value: n_2, lambda: () -> Unit, q: o2.q_2, s1: String, l: l2.l_2) : super(1) {
        this.variant = 2
        this.first = value
        this.second = lambda
        this.third = s1
        this.fourth = q
        this.fifth = l
    }

    /**
     * Variant 0 registers key and contract with the registry, keeps the returned handle in
     * holder.a and returns a c_2 around the holder. Any other variant, which invoke reaches only
     * with 2, adds the popup to S with params T before calling l, then returns a c_2 around the
     * popup.
     */
    fun buildEffect(scope: k0_2): j0_2 {
        when (variant) {
            0 -> {
                val holder = first as a_2
                val registry = second as androidx.activity.result.g_2
                val key = third as String
                val contract = fourth as u_2
                val callbackState = fifth as h3_2
                holder.a = registry.d(key, contract, b_2(callbackState, 0))
                return c_2(holder, 0)
            }
            else -> {
                val popup = first as n_2
                val params = popup.T
                popup.S.addView(popup, params)
                popup.l(second as () -> Unit, fourth as o2.q_2, third as String, fifth as l2.l_2)
                return c_2(popup, 9)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                return buildEffect(p1 as k0_2)
            }
            1 -> {
                val scope = p1 as d0_2
                scope.a()
                // scope.a() has already run, even if nothing is drawn. The alpha from first is
                // clamped to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0, and a zero alpha skips
                // the drawing.
                val alpha: Float = ((first as v.e_2).e() as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alpha != 0.0f) {
                    val offsetMapping = second as r_2
                    val selection: Long = (third as y_2).b
                    // The selection Long packs two ints, and shifting right by 32 keeps the high
                    // one, so (5L shl 32) or 9L gives offset 5 before h0 maps it.
                    val transformedOffset = offsetMapping.h0((selection shr 32).toInt())
                    val layoutResult = (fourth as e2_2).d()
                    val textLayout = layoutResult?.a
                    // Without a layout result the rect is all zeros, so after clamping x ends at
                    // halfWidth.
                    val cursorRect: d1.d_2 = if (textLayout != null) {
                        textLayout.c(transformedOffset)
                    } else {
                        d1.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth: Float = scope.w(q1_2.b)
                    val halfWidth = cursorWidth / 2
                    // Keep the cursor line inside the horizontal bounds of the drawing area
                    var cursorX = cursorRect.a + halfWidth
                    val maxX = d1.f_2.d(scope.d()) - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    // The left clamp runs after the right one, so it wins when the area is
                    // narrower than the line. With a width of 2 and a bound of 100, a rect.a of 99
                    // gives x 99, and a rect.a of -5 gives x 1.
                    val x = if (cursorX < halfWidth) halfWidth else cursorX
                    val start: Long = ez.c_2.O(x, cursorRect.b)
                    val end: Long = ez.c_2.O(x, cursorRect.d)
                    g1.g_2.b0(
                        scope,
                        fifth as e1.q_2,
                        start,
                        end,
                        cursorWidth,
                        0,
                        alpha,
                        432
                    )
                }
                return Unit
            }
            2 -> {
                return buildEffect(p1 as k0_2)
            }
            3 -> {
                val entry: g4.k_2 = p1 as g4.k_2
                val ref: Ref.BooleanRef = first as Ref.BooleanRef
                // The flag in first is set before anything else, even when the entry is not in the
                // list.
                ref.element = true
                val list: List<*> = second as List<*>
                val index = list.indexOf(entry)
                val restoredEntries: List<*>
                if (index != -1) {
                    val lastIndex = third as Ref.IntRef
                    val fromIndex = lastIndex.element
                    val toIndex = index + 1
                    // Takes entries from the stored index through the found one, then moves the
                    // IntRef past it: stored 2 and index 4 give entries 2, 3 and 4 and a new
                    // stored value of 5. An index below the stored value makes subList throw.
                    restoredEntries = list.subList(fromIndex, toIndex)
                    lastIndex.element = toIndex
                } else {
                    restoredEntries = m0_2.s
                }
                val navigator: g4.r_2 = fourth as g4.r_2
                navigator.a(
                    entry.G,
                    fifth as Bundle?,
                    entry,
                    restoredEntries
                )
                return Unit
            }
            else -> {
                val transition: u.p_2 = p1 as u.p_2
                val visibleEntries = (fifth as h3_2).getValue() as List<*>
                val transitionScope = transition as u.u_2
                val transform: i0_2
                if (visibleEntries.contains(transitionScope.b())) {
                    val zIndices: MutableMap<Any?, Any?> = first as MutableMap<Any?, Any?>
                    var zIndex = 0.0f
                    val storedZIndex = zIndices[(transitionScope.b() as g4.k_2).K] as Float?
                    if (storedZIndex != null) {
                        zIndex = storedZIndex
                    } else {
                        zIndices[(transitionScope.b() as g4.k_2).K] = 0.0f
                    }
                    // The map keeps one z-index per key K, and a b seen for the first time starts
                    // at 0. When c and b differ, c gets b's value minus 1 if the flag in second is
                    // true and plus 1 otherwise, so b at 2.0 gives c 1.0 or 3.0.
                    if ((transitionScope.c() as g4.k_2).K != (transitionScope.b() as g4.k_2).K) {
                        val isPop: Boolean = (second as androidx.navigation.compose.h_2).c.getValue() as Boolean
                        if (isPop) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(transitionScope.c() as g4.k_2).K] = zIndex
                    transform = i0_2(
                        (third as (Any?) -> Any?).invoke(transitionScope) as w0_2,
                        (fourth as (Any?) -> Any?).invoke(transitionScope) as x0_2,
                        zIndex,
                        8
                    )
                } else {
                    // An entry missing from the visible list gets w0_2.b, x0_2.b and a z-index of
                    // 0, and the map is left untouched.
                    transform = i0_2(w0_2.b, x0_2.b, 0.0f, 12)
                }
                return transform
            }
        }
    }
}
