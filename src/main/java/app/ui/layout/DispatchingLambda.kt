package app.ui.layout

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
 * One Function1 whose behaviour is picked by caseIndex, and receiver's type depends on that case;
 * the wrong type throws ClassCastException.
 */
class DispatchingLambda(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) :
    kotlin.jvm.internal.q_2(1),
    Function1<Any?, Any?> {

    fun matchesKey(key: String): Boolean {
        when (this.caseIndex) {
            // True only when key is absent from owner.i, from owner.b, and from the b lists of the
            // values in f.
            11 -> {
                val owner = receiver as g4.w_2
                val names = owner.b
                val values = (owner.f.getValue() as Map<*, *>).values
                val list = ArrayList<Any?>()
                for (item in values) {
                    e10.f0_2.q((item as g4.t).b, list)
                }
                val combined = e10.k0_2.Y(list, names)
                return !e10.k0_2.Y(owner.i.getValue() as List<*>, combined).contains(key)
            }
            else -> {
                return !(receiver as WordList).words.contains(key)
            }
        }
    }

    fun createDisposableEffect(key: m0.k0_2): m0.j0_2 {
        when (this.caseIndex) {
            5 -> {
                return d.c_2(this.receiver as q1_2, 7)
            }
            18 -> {
                return d.c_2(this.receiver as EffectHandle, 11)
            }
            else -> {
                return d.c_2(this.receiver as CountDownTimer, 15)
            }
        }
    }

    fun onTextChanged(text: String) {
        when (this.caseIndex) {
            19 -> {
                (this.receiver as TextInputCallbacks).onValueChange.invoke(text)
            }
            24 -> {
                (this.receiver as TextFieldState).text.setValue(text)
            }
            else -> {
                Analytics.log(AnalyticsEvent.riveFileError, Pair(AnalyticsParam.fileName, text))
            }
        }
    }

    fun onError(e: Throwable?) {
        when (this.caseIndex) {
            // Clears the continuation after resuming it, so a second error cannot resume it twice.
            0 -> {
                val scope = (this.receiver as DelegatingDensityScope)
                scope.pendingContinuation?.l(e)
                scope.pendingContinuation = null
            }
            else -> {
                val work = (this.receiver as androidx.work.n_2)
                // A null error means normal completion, which requires the work to already be
                // done.
                if (e == null) {
                    if (!work.s.isDone()) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                } else {
                    // Cancellation cancels the work; any other error completes it with its cause,
                    // or with the error itself when it has no cause.
                    if (e is CancellationException) {
                        work.s.cancel(true)
                    } else {
                        work.s.j(e.cause ?: e)
                    }
                }
            }
        }
    }

    fun onSizeChanged(it: r1.q_2) {
        when (this.caseIndex) {
            25 -> {
                val state = (this.receiver as ScaledSize)
                // The packed size holds width in the high 32 bits and height in the low bits. With
                // scale 1.5, width 200 gives scaledWidth 300.
                state.heightPx = l2.k_2.b(it.P())
                val width = (it.P() shr 32).toInt().toFloat()
                val scale: v2_2 = state.scale
                state.scaledWidth = (scale.getValue() as Number).toFloat() * width
                val height = l2.k_2.b(it.P()).toFloat()
                state.scaledHeight = (scale.getValue() as Number).toFloat() * height
            }
            else -> {
                val holder = (this.receiver as HeightHolder)
                // Only the first non-zero measurement is kept; later size changes are ignored
                // while the height stays non-zero.
                if ((holder.height.getValue() as Number).toFloat() == 0.0f) {
                    holder.height.setValue(l2.k_2.b(it.P()).toFloat())
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            1 -> {
                // Disposes entries whose key is no longer in use; true means the entry is removed.
                val entry = (p1 as Map.Entry<*, *>)
                val key = entry.key
                val value = entry.value as d1_2
                val node = (this.receiver as r1.e0_2)
                val index = node.R.j(key)
                val removed: Boolean
                // An index in [0, J) means the key is still in use. Otherwise the value is
                // disposed and true is returned so the entry is removed.
                if (index >= 0 && index < node.J) {
                    removed = false
                } else {
                    value.b()
                    removed = true
                }
                return removed
            }
            2 -> {
                val child = (p1 as t1.b_2)
                if (child.J()) {
                    if (child.c().b) {
                        child.A()
                    }
                    val lines = child.c().i
                    val alignments = (this.receiver as t1.a_2)
                    for (entry in lines.entries) {
                        t1.a_2.a(alignments, entry.key as r1.a_2, (entry.value as Number).toInt(), child.j())
                    }
                    // The parent chain must reach alignments.a.j(); a null parent before that
                    // throws.
                    var coordinator: y0_2 = child.j().P!!
                    while (coordinator != alignments.a.j()) {
                        for (line in alignments.c(coordinator).keys) {
                            t1.a_2.a(alignments, line as r1.a_2, alignments.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.P!!
                    }
                }
                return Unit
            }
            3 -> {
                (this.receiver as o0.h_2).b(p1 as y0.j_2)
                return true
            }
            4 -> {
                val canvas = (p1 as e1.s_2)
                val coordinator = (this.receiver as y0_2)
                // e0 marks that drawing was skipped because N.D() was false; it is cleared after a
                // real draw.
                if (coordinator.N.D()) {
                    val snapshotObserver: k1_2 = h6.h_2.R(coordinator.N).getSnapshotObserver()
                    snapshotObserver.a(coordinator, o0.b_2.Z, q0_2(coordinator, 14, canvas))
                    coordinator.e0 = false
                } else {
                    coordinator.e0 = true
                }
                return Unit
            }
            5 -> {
                return createDisposableEffect(p1 as m0.k0_2)
            }
            6 -> {
                // The flag is shared, so only the first call across all instances sends Unit.
                if (u1_2.b.compareAndSet(false, true)) {
                    (this.receiver as j40.i_2).k(Unit)
                }
                return Unit
            }
            7 -> {
                x1.s_2.e(p1 as x1.u_2, (this.receiver as x1.g_2).a)
                return Unit
            }
            8 -> {
                val request = (p1 as e2.n0_2)
                val resolver = (this.receiver as e2.t)
                // Resolves a copy of the request with its first field nulled.
                return resolver.a(e2.n0_2(null, request.b, request.c, request.d, request.e)).getValue()
            }
            9 -> {
                // Always throws.
                unnamed.a_2.s(p1)
                throw NullPointerException()
            }
            10 -> {
                (this.receiver as androidx.compose.ui.node.a_2).U(p1 as l2.b_2)
                return Unit
            }
            11 -> {
                return matchesKey(p1 as String)
            }
            12 -> {
                val bundle = (p1 as Bundle?)
                val controller = w6.i_2.C0(this.receiver as Context)
                if (bundle != null) {
                    // The class loader is set before reading the parcelables so app-defined
                    // Parcelable types can be resolved.
                    bundle.setClassLoader(controller.a.getClassLoader())
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.n
                    // Saved states are replaced rather than merged.
                    backStackStates.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Dest ids pair with back-stack ids by position, so a shorter id list throws
                    // IndexOutOfBoundsException.
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        for (destId in intArray) {
                            controller.m.put(destId, stringArrayList[index])
                            index++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            val parcelableArray = bundle.getParcelableArray(
                                "android-support-nav:controller:backStackStates:" + id
                            )
                            if (parcelableArray != null) {
                                val states = e10.q_2<g4.l_2>(parcelableArray.size)
                                val iterator = f50.l_2.s(parcelableArray)
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next() as Parcelable
                                    states.n(parcelable as g4.l_2)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }

                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // A null bundle returns the controller unchanged.
                return controller
            }
            13 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            14 -> {
                (this.receiver as p5.h_2).P = true
                return Unit
            }
            15 -> {
                val handler = (this.receiver as ResultHandler)
                handler.update(handler.enabled.getValue() as Boolean)
                return Unit
            }
            16 -> {
                val color = (p1 as e1.u_2).a
                // The color is rewrapped so the lookup compares the same type usedColors holds.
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
            20 -> {
                val keyframes: v0_2 = (p1 as t0_2)
                // Staggers items by index * 500, e.g. index 2 gives 1000; each cycle lasts 500,
                // peaking at 1.1 at 250 and returning to 1.0 at 500.
                keyframes.b = (this.receiver as PulseItem).index * 250 * 2
                keyframes.a = 500
                val easing = v.c0_2.b
                keyframes.a(250, 1.1f).b = easing
                keyframes.a(500, 1.0f).b = easing
                return Unit
            }
            21 -> {
                val item = (p1 as ListingItem)
                val model = item.model
                // Identity comparison; an item without a model never matches.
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
            27 -> {
                val contentScope = (p1 as g1.e_2)
                if ((this.receiver as VisibilityState).visible.getValue() as Boolean) {
                    (contentScope as t1.d0_2).a()
                }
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
                    // Dashes are strokeWidth on and 3 * strokeWidth off, e.g. width 2 gives 2 on
                    // and 6 off.
                    val intervals = floatArrayOf(strokeWidth, 3 * strokeWidth)
                    val pathEffect = e1.i_2(DashPathEffect(intervals, 0.0f))
                    val stroke = g1.k_2(strokeWidth, 0.0f, 1, 0, pathEffect, 10)
                    for (next in annotations) {
                        val annotation = next as z1.d_2
                        val start = annotation.b
                        val end = annotation.c
                        val bounds: Iterable<*>
                        // An empty range draws nothing.
                        if (start == end) {
                            bounds = e10.m0_2.s
                        } else {
                            // One rectangle per text line covered by the annotation.
                            val startLine = layoutResult.h(start)
                            val endLine = layoutResult.h(end)
                            val textIndex = f40.x_2.u(layoutResult.a.a)
                            val ltr = layoutResult.b.a(textIndex) == k2.h_2.Ltr
                            val rects = ArrayList<d1.d_2>(endLine - startLine + 1)
                            // When the start line is after the end line, no rectangles are
                            // produced.
                            if (startLine <= endLine) {
                                var line = startLine
                                while (true) {
                                    val top = layoutResult.m(line)
                                    val bottom = layoutResult.g(line)
                                    // The first line starts at the start offset and the last ends
                                    // at the end offset; middle lines span the full line.
                                    val left = if (line == startLine) layoutResult.f(start, ltr) else layoutResult.j(line)
                                    val right = if (line == endLine) layoutResult.f(end, ltr) else layoutResult.k(line)
                                    rects.add(d1.d_2(left, top, right, bottom))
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
                            // The shared path is reset for each rectangle so earlier segments are
                            // not redrawn.
                            path.h()
                            val left = rect.a
                            val right = rect.c + 1.0f
                            // Draws 2 below the bottom and extends 1 past the right edge, e.g.
                            // bottom 20 gives y 22.
                            val y = rect.d + 2.0f
                            path.e(left, y)
                            path.d(right, y)
                            g1.g_2.R(drawBehind, path, style.color, stroke)
                        }
                    }
                }
                return Unit
            }
            else -> {
                onTextChanged(p1 as String)
                return Unit
            }
        }
    }
}
