/*
 * Routes each callback through caseIndex: invoke casts its argument for that case, then either
 * acts on receiver itself or hands off to matchesKey, createDisposableEffect, onTextChanged or
 * onSizeChanged, which branch on caseIndex again. The receiver is cast to a different type in each
 * case, so a receiver of the wrong type throws ClassCastException at its first use. Setter-style
 * cases return Unit and predicate cases return a Boolean. A caseIndex with no branch in invoke
 * ends in IllegalStateException.
 */
package app.ui.layout

// Kinds of DispatchingLambda that are app callbacks (word lists, colour palette, text fields,
// toggles, size holders, underline drawing, ...) over classes that exist nowhere in the app
// (category, colors, decoration, effects, form, input, launcher, listing, scaling, sizing, text,
// toggle, underline packages), moved here unchanged from DispatchingLambda.kt and kept out of the
// build: no code of the app creates a DispatchingLambda of these kinds (15-19, 21-26, 28).

import android.content.Context
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable

import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.platform.u1_2

import analytics.Analytics
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam

import category.Category

import colors.ColorPalette

import decoration.UnderlineLayer

import effects.EffectHandle

import form.TextFieldState

import input.TextInputCallbacks

import java.util.concurrent.CancellationException

import launcher.ResultHandler

import listing.ListingItem

import m0.v2_2

import pulse.PulseItem

import r1.d1_2

import scaling.ScaledSize

import sizing.HeightHolder

import t1.k1_2
import t1.y0_2

import text.WordList

import toggle.ToggleState

import underline.UnderlineDraw

import v.t0_2
import v.v0_2

import visibility.VisibilityState

import app.compose4.q0_2

/**
 * caseIndex is fixed at construction, so an instance always takes the same branch for every call.
 */
class DispatchingLambdaUnusedKinds(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) {

    fun matchesKey(key: String): Boolean {
        when (this.caseIndex) {
            else -> {
                // Every caseIndex takes this path. The result is true when the key is not in the
                // receiver's word list, and any receiver other than a WordList throws
                // ClassCastException.
                return !(receiver as WordList).words.contains(key)
            }
        }
    }


    /**
     * Case 18 wraps an EffectHandle with 11, and every other case, including 22 from invoke, wraps
     * a CountDownTimer with 15. The key argument is never read.
     */
    fun createDisposableEffect(key: m0.k0_2): m0.j0_2 {
        when (this.caseIndex) {
            18 -> {
                return d.c_2(this.receiver as EffectHandle, 11)
            }
            else -> {
                return d.c_2(this.receiver as CountDownTimer, 15)
            }
        }
    }

    /**
     * Only cases 19 and 24 act. For any other caseIndex the text is dropped without error.
     */
    fun onTextChanged(text: String) {
        when (this.caseIndex) {
            19 -> {
                (this.receiver as TextInputCallbacks).onValueChange.invoke(text)
            }
            24 -> {
                (this.receiver as TextFieldState).text.setValue(text)
            }
        }
    }

    /**
     * Case 25 stores the new height and scales both width and height by the current scale. Every
     * other case, reached from invoke with 26, writes the holder's height only while it is still
     * 0.
     */
    fun onSizeChanged(it: r1.q_2) {
        when (this.caseIndex) {
            25 -> {
                val state = (this.receiver as ScaledSize)
                state.heightPx = l2.k_2.b(it.P())
                // Shifting right by 32 keeps the upper 32 bits of the packed size. For example,
                // 100 in the upper half with a scale of 1.5 gives a scaledWidth of 150.0.
                val width = (it.P() shr 32).toInt().toFloat()
                val scale: v2_2 = state.scale
                state.scaledWidth = (scale.getValue() as Number).toFloat() * width
                val height = l2.k_2.b(it.P()).toFloat()
                state.scaledHeight = (scale.getValue() as Number).toFloat() * height
            }
            else -> {
                val holder = (this.receiver as HeightHolder)
                // Once a non-zero height is stored, later size changes leave it as is, so the
                // first measured height sticks.
                if ((holder.height.getValue() as Number).toFloat() == 0.0f) {
                    holder.height.setValue(l2.k_2.b(it.P()).toFloat())
                }
            }
        }
    }

    fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            15 -> {
                val handler = (this.receiver as ResultHandler)
                // The handler's own enabled value is fed back into update, and p1 is ignored in
                // this case.
                handler.update(handler.enabled.getValue() as Boolean)
                return Unit
            }
            16 -> {
                val color = (p1 as e1.u_2).a
                // The result is true when usedColors does not contain the colour.
                return !(this.receiver as ColorPalette).usedColors.contains(e1.u_2(color))
            }
            17 -> {
                return matchesKey(p1 as String)
            }
            18 -> {
                return createDisposableEffect(p1 as m0.k0_2)
            }
            19 -> {
                onTextChanged(p1 as String)
                return Unit
            }
            21 -> {
                val item = (p1 as ListingItem)
                val model = item.model
                // This compares with ===, so an item matches only when its model's category is the
                // same instance as the receiver. An item with no model gives null and never
                // matches a non-null receiver.
                return (if (model != null) model.category() else null) === (this.receiver as Category)
            }
            22 -> {
                return createDisposableEffect(p1 as m0.k0_2)
            }
            23 -> {
                (this.receiver as ToggleState).checked.setValue(p1 as Boolean)
                return Unit
            }
            24 -> {
                onTextChanged(p1 as String)
                return Unit
            }
            25 -> {
                onSizeChanged(p1 as r1.q_2)
                return Unit
            }
            26 -> {
                onSizeChanged(p1 as r1.q_2)
                return Unit
            }
            28 -> {
                val drawBehind = (p1 as g1.g_2)
                val draws = (this.receiver as UnderlineLayer).draws
                val size = draws.size
                for (index in 0 until size) {
                    val draw = draws[index] as UnderlineDraw
                    val style = draw.style
                    val annotations = draw.annotations
                    val layoutResult = draw.layoutResult
                    val strokeWidth = style.strokeWidth
                    // The dash pattern is strokeWidth on and three times strokeWidth off; for
                    // example, a width of 2 gives 2 on and 6 off. One stroke is built per draw and
                    // shared by all of its annotations.
                    val intervals = floatArrayOf(strokeWidth, 3 * strokeWidth)
                    val pathEffect = e1.i_2(DashPathEffect(intervals, 0.0f))
                    val stroke = g1.k_2(strokeWidth, 0.0f, 1, 0, pathEffect, 10)
                    for (next in annotations) {
                        val annotation = next as z1.d_2
                        val start = annotation.b
                        val end = annotation.c
                        val bounds: Iterable<*>
                        // When start equals end, no line rectangles are computed.
                        if (start == end) {
                            bounds = e10.m0_2.s
                        } else {
                            // One rectangle per text line covered by the annotation.
                            val startLine = layoutResult.h(start)
                            val endLine = layoutResult.h(end)
                            val textIndex = f40.x_2.u(layoutResult.a.a)
                            val ltr = layoutResult.b.a(textIndex) == k2.h_2.Ltr
                            val rects = ArrayList<d1.d_2>(endLine - startLine + 1)
                            // If endLine comes before startLine, the loop is skipped and no
                            // rectangle is added.
                            if (startLine <= endLine) {
                                var line = startLine
                                while (true) {
                                    val top = layoutResult.m(line)
                                    val bottom = layoutResult.g(line)
                                    // Only the first line uses the annotation's start offset and
                                    // only the last line uses its end offset. Lines in between
                                    // take layoutResult.j and layoutResult.k.
                                    val left = if (line == startLine) layoutResult.f(start, ltr) else layoutResult.j(line)
                                    val right = if (line == endLine) layoutResult.f(end, ltr) else layoutResult.k(line)
                                    rects.add(d1.d_2(left, top, right, bottom))
                                    // The check comes before the increment, so endLine itself gets
                                    // a rectangle.
                                    if (line == endLine) {
                                        break
                                    }
                                    line++
                                }
                            }
                            bounds = rects
                        }
                        for (item in bounds) {
                            val rect = item as d1.d_2
                            val path = style.path
                            // style.path is shared by every rectangle of the draw and has h()
                            // called on it before each one.
                            path.h()
                            val left = rect.a
                            val right = rect.c + 1.0f
                            // The segment runs at y = rect.d + 2 from rect.a to rect.c + 1. For
                            // example, a = 10, c = 50 and d = 20 give the points (10, 22) and (51,
                            // 22).
                            val y = rect.d + 2.0f
                            path.e(left, y)
                            path.d(right, y)
                            g1.g_2.R(drawBehind, path, style.color, stroke)
                        }
                    }
                }
                return Unit
            }
        }
        // This is reached by any caseIndex without a branch above, such as 20 or 27.
        throw IllegalStateException()
    }
}
