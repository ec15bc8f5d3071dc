/*
 * Picks its behaviour from caseIndex: invoke takes one argument and runs the branch for that
 * index, returning Unit, a Boolean or a built object, and it reaches the helpers matchesKey (case
 * 11), createDisposableEffect (case 5) and onError (cases 0 and 13). Each branch casts receiver to
 * its own type, so the receiver and index must be paired when the object is built; a wrong pair
 * fails with a ClassCastException. invoke, matchesKey and createDisposableEffect throw
 * IllegalStateException for an index they don't handle, and case 9 of invoke throws whatever it is
 * given.
 */
package app.ui.layout

// Kinds of DispatchingLambda that are copied library internals (Compose UI node, layout, text and
// pointer-input internals, Navigation state restore, WorkManager future completion), moved here
// unchanged from DispatchingLambda.kt and kept out of the build: they name obfuscated library
// internals that have no public API, and no code of the app creates a DispatchingLambda of these
// kinds (0-14). The app uses kinds 20, 27 and 29 only.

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
 * Both fields are fixed at construction, and nothing here checks that receiver fits caseIndex.
 */
class DispatchingLambdaComposeInternals(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) {

    /**
     * Only case 11 is handled: the result is true when key is missing from the list Y builds from
     * owner.i and a list that joins the b of each value in owner.f's map with owner.b.
     */
    fun matchesKey(key: String): Boolean {
        when (this.caseIndex) {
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
        }
        throw IllegalStateException()
    }

    /**
     * Only case 5 is handled; key is not read, and the result is built from the receiver with kind
     * 7.
     */
    fun createDisposableEffect(key: m0.k0_2): m0.j0_2 {
        when (this.caseIndex) {
            5 -> {
                return d.c_2(this.receiver as q1_2, 7)
            }
        }
        throw IllegalStateException()
    }

    fun onError(e: Throwable?) {
        when (this.caseIndex) {
            // The pending continuation gets the error, then is cleared, so a second call finds
            // nothing to pass it to.
            0 -> {
                val scope = (this.receiver as DelegatingDensityScope)
                scope.pendingContinuation?.l(e)
                scope.pendingContinuation = null
            }
            else -> {
                val work = (this.receiver as androidx.work.n_2)
                // A null error is allowed only once s is already done; otherwise the requirement
                // fails with IllegalArgumentException.
                if (e == null) {
                    if (!work.s.isDone()) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                } else {
                    // A cancellation cancels s; any other error goes to s.j as its cause when it
                    // has one, so a wrapper around X hands on X.
                    if (e is CancellationException) {
                        work.s.cancel(true)
                    } else {
                        work.s.j(e.cause ?: e)
                    }
                }
            }
        }
    }

    fun invoke(p1: Any?): Any? {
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
                // An entry is kept when its index lies in 0 until node.J: with J = 3, index 2
                // keeps it, while -1 or 3 calls value.b() and removes it.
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
                // Children for which J() is false are skipped. When c().b is set, A() runs before
                // c().i is read.
                if (child.J()) {
                    if (child.c().b) {
                        child.A()
                    }
                    val lines = child.c().i
                    val alignments = (this.receiver as t1.a_2)
                    for (entry in lines.entries) {
                        t1.a_2.a(alignments, entry.key as r1.a_2, (entry.value as Number).toInt(), child.j())
                    }
                    // Walks the P chain up from the child's j() until it meets alignments.a.j();
                    // the chain must reach it, since a null P throws at the !!.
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
            // Always reports true after calling b.
            3 -> {
                (this.receiver as o0.h_2).b(p1 as y0.j_2)
                return true
            }
            4 -> {
                val canvas = (p1 as e1.s_2)
                val coordinator = (this.receiver as y0_2)
                // e0 ends false when the draw ran under the snapshot observer, and true when N.D()
                // was false and nothing was drawn.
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
                // u1_2.b is read through the type, so it is shared by all instances: only the
                // first call that flips it from false to true runs k(Unit).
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
                // The request is copied with its first field set to null and the other four kept,
                // and the resolved value is returned.
                val request = (p1 as e2.n0_2)
                val resolver = (this.receiver as e2.t)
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
                // A null bundle returns the controller unchanged.
                val bundle = (p1 as Bundle?)
                val controller = w6.i_2.C0(this.receiver as Context)
                if (bundle != null) {
                    // The class loader is set first, so the parcelables read below can be built
                    // from the controller's classes.
                    bundle.setClassLoader(controller.a.getClassLoader())
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.n
                    // Cleared before the refill, so no state from an earlier restore stays behind.
                    backStackStates.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and ids are paired by position: [5, 9] with ["a", "b"] puts
                    // 5 to "a" and 9 to "b". The id list must be at least as long as the
                    // destination ids, or indexing throws.
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        for (destId in intArray) {
                            controller.m.put(destId, stringArrayList[index])
                            index++
                        }
                    }
                    // Each state id is read under the prefix plus that id, so "a" reads the key
                    // ending ":a". An id with no array is skipped.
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

                    // Bundle.getBoolean gives false when the key is absent.
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return controller
            }
            // Unlike index 0, this index takes onError's work branch.
            13 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            14 -> {
                (this.receiver as p5.h_2).P = true
                return Unit
            }
        }
        throw IllegalStateException()
    }
}
