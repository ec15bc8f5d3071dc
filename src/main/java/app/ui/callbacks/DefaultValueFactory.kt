/*
 * Supplies a value chosen by an integer variant through a no-argument function, with one shared
 * instance per variant kept in the companion object. Some branches call a constructor or factory
 * on every invoke, while others return a member of another type or a constant such as true, false,
 * 1.0f or Unit. Variants 1, 2, 3, 12, 13 and 21, and any number outside 0 to 27, have no branch
 * and yield null.
 */
package app.ui.callbacks

import a0.d0_2

import android.os.Looper

import e1.u_2

import app.compose2.y0_2

import java.util.LinkedHashMap
import java.util.UUID

import app.lambda2.a3_2
import app.lambda2.b0_2
import app.lambda2.n0_2
import app.lambda2.s4
import app.lambda2.t4_2

import kotlin.jvm.internal.Lambda

import m0.h2_2

import p6.n_2

import app.compose4.u1_2

class DefaultValueFactory : Lambda<Any?>, () -> Any? {
    val variant: Int

    constructor(variant: Int) : super(0) {
        this.variant = variant
    }

    override fun invoke(): Any? {
        // Nothing is cached: each invoke re-evaluates its branch, so calls such as those for 11,
        // 18, 5, 27 and 22 run again every time.
        return when (variant) {
            17 -> u_2(u_2.b)
            11 -> d0_2()
            14 -> y0_2.b
            23 -> t4_2.a
            18 -> l2.e_2(0)
            10 -> false
            4 -> n_2.P
            16 -> 1.0f
            5 -> u1_2()
            19 -> n0_2.a
            25 -> l0.d_2.a
            // Each call passes a new empty LinkedHashMap to v0.h_2, so separate calls never hand
            // over the same map.
            27 -> v0.h_2(LinkedHashMap<Any?, Any?>())
            // Looper.getMainLooper() returns null when no main looper has been prepared, which
            // selects h2_2.s instead of m0.d0_2.s.
            26 -> if (Looper.getMainLooper() != null) m0.d0_2.s else h2_2.s
            20 -> true
            // Variants 6, 7, 8 and 9 all return Unit, but only 7, 8 and 9 have companion
            // constants.
            7 -> Unit
            22 -> a3_2(g0.h_2.a(4f), g0.h_2.a(4f), g0.h_2.a(0f))
            9 -> Unit
            6 -> Unit
            15 -> b0_2.c(0L, 4095)
            24 -> s4(null, 16383)
            8 -> Unit
            // Variant 0 builds a new random UUID in its 36-character string form on every call, so
            // the shared RANDOM_UUID instance still yields a different value each time.
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    /**
     * Each constant holds no state except its variant, so one shared instance per variant serves
     * every caller. The branch taken depends only on the number passed, not on the constant's
     * name: for example, NULL_1 passes 1, which falls to the null default.
     */
    companion object {
        @JvmField
        val RANDOM_UUID: DefaultValueFactory = DefaultValueFactory(0)

        @JvmField
        val NULL_1: DefaultValueFactory = DefaultValueFactory(1)

        @JvmField
        val NULL_2: DefaultValueFactory = DefaultValueFactory(2)

        @JvmField
        val NULL_3: DefaultValueFactory = DefaultValueFactory(3)

        @JvmField
        val DEFAULT_4: DefaultValueFactory = DefaultValueFactory(4)

        @JvmField
        val NEW_5: DefaultValueFactory = DefaultValueFactory(5)

        @JvmField
        val UNIT_7: DefaultValueFactory = DefaultValueFactory(7)

        @JvmField
        val UNIT_8: DefaultValueFactory = DefaultValueFactory(8)

        @JvmField
        val UNIT_9: DefaultValueFactory = DefaultValueFactory(9)

        @JvmField
        val FALSE_10: DefaultValueFactory = DefaultValueFactory(10)

        @JvmField
        val NEW_11: DefaultValueFactory = DefaultValueFactory(11)

        @JvmField
        val NULL_12: DefaultValueFactory = DefaultValueFactory(12)

        @JvmField
        val NULL_13: DefaultValueFactory = DefaultValueFactory(13)

        @JvmField
        val DEFAULT_14: DefaultValueFactory = DefaultValueFactory(14)

        @JvmField
        val DEFAULT_COLORS: DefaultValueFactory = DefaultValueFactory(15)

        @JvmField
        val FLOAT_ONE: DefaultValueFactory = DefaultValueFactory(16)

        @JvmField
        val DEFAULT_COLOR: DefaultValueFactory = DefaultValueFactory(17)

        @JvmField
        val NEW_18: DefaultValueFactory = DefaultValueFactory(18)

        @JvmField
        val DEFAULT_19: DefaultValueFactory = DefaultValueFactory(19)

        @JvmField
        val TRUE_20: DefaultValueFactory = DefaultValueFactory(20)

        @JvmField
        val NULL_21: DefaultValueFactory = DefaultValueFactory(21)

        @JvmField
        val DEFAULT_SHAPES: DefaultValueFactory = DefaultValueFactory(22)

        @JvmField
        val DEFAULT_23: DefaultValueFactory = DefaultValueFactory(23)

        @JvmField
        val DEFAULT_TYPOGRAPHY: DefaultValueFactory = DefaultValueFactory(24)

        @JvmField
        val DEFAULT_25: DefaultValueFactory = DefaultValueFactory(25)

        // Picks its value depending on whether a main looper is available
        @JvmField
        val MAIN_THREAD_DEFAULT: DefaultValueFactory = DefaultValueFactory(26)

        @JvmField
        val NEW_27: DefaultValueFactory = DefaultValueFactory(27)

        @JvmField
        val NULL_28: DefaultValueFactory = DefaultValueFactory(28)
    }
}
