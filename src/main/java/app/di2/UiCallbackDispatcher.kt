package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.navigation2.AnimationSpecs
import app.navigation2.LoadingScreenDestination
import app.navigation2.ScreenRoutes

/**
 * Shared callback whose behaviour is selected by [index]: image view factories,
 * navigation transitions, preference flags, graphics layers, keyframes and drawing.
 */
class UiCallbackDispatcher(
    val index: Int,
) : Function1<Any?, Any?> {
    /**
     * Builds an image view whose drawable depends on index. Indices without a listed resource,
     * including 9 and 29 routed here by invoke, get the else resource.
     */
    fun createFitImage(context: Context): AppCompatImageView {
        val view = u.h_2.d(
            context,
            "it",
            context,
            null,
            when (index) {
                16 -> 2131230925
                17 -> 2131230880
                27 -> 2131230927
                28 -> 2131230873
                else -> 2131230874
            },
        )
        // FIT_XY scales width and height independently, so the drawable fills the view without
        // keeping its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_XY
        return view
    }

    /**
     * source is not read here; the cast in invoke still rejects an argument of another type.
     * Indices 0, 2 and 4 all return this fade-out.
     */
    fun getComposableTransition(source: u.p_2): u.x0_2 = AnimationSpecs.fadeOutEasing

    /**
     * Only stages the value in the editor; the caller must apply or commit it. Index 15 and any
     * unlisted index write "was_speaking_ended". Keys must match their readers exactly, including
     * case.
     */
    fun markFlagTrue(editor: SharedPreferences.Editor) {
        val flagKey = when (index) {
            11 -> "share_alert_shown"
            10 -> "was_energy_fully_wasted"
            12 -> "FIND_WORDS_TUTORIAL_COMPLETED"
            13 -> "TYPE_FAST_TUTORIAL_COMPLETED"
            14 -> "energy_was_full_wasted_first_time"
            else -> "was_speaking_ended"
        }
        editor.putBoolean(flagKey, true)
    }

    /**
     * Assumes every scope passed in is an e1.u0_2; any other type throws ClassCastException. Index
     * 26 and unlisted indices take the 0.99f branch.
     */
    fun applyGraphicsLayer(scope: e1.e0_2) {
        val layer = scope as e1.u0_2
        when (index) {
            20 -> layer.g(180.0f)
            25 -> {
                layer.h(40.0f)
                layer.j(3.0f)
            }
            22, 21 -> layer.f(180.0f)
            8 -> layer.c(true)
            else -> layer.a(0.99f)
        }
    }

    /**
     * In every branch the last keyframe time equals the value assigned to keyframes.a, and times
     * rise strictly.
     */
    fun applyKeyframes(keyframes: v.t0_2) {
        when (index) {
            // Alternates -1 and 1 at steps of 100, five times, ending on -1 at 500.
            9 -> {
                keyframes.a = 500
                keyframes.a(100, -1.0f).b = v.c0_2.b
                keyframes.a(200, 1.0f).b = v.c0_2.b
                keyframes.a(300, -1.0f).b = v.c0_2.b
                keyframes.a(400, 1.0f).b = v.c0_2.b
                keyframes.a(500, -1.0f).b = v.c0_2.b
            }
            // Only this branch also sets keyframes.b. Values overshoot to 1.1, undershoot to 0.9
            // and settle at 1.0.
            23 -> {
                keyframes.b = 200
                keyframes.a = 500
                keyframes.a(150, 1.1f).b = v.c0_2.b
                keyframes.a(300, 0.9f).b = v.c0_2.b
                keyframes.a(500, 1.0f).b = v.c0_2.b
            }
            // Holds 0.99 from 2000 to 22000, then falls to 0 at 24000.
            19 -> {
                keyframes.a = 24000
                keyframes.a(2000, 0.99f).b = v.c0_2.b
                keyframes.a(22000, 0.99f).b = v.c0_2.b
                keyframes.a(24000, 0.0f).b = v.c0_2.b
            }
            else -> {
                keyframes.a = 700
                keyframes.a(300, 1.15f).b = v.c0_2.b
                keyframes.a(500, 0.85f).b = v.c0_2.b
                keyframes.a(700, 1.0f).b = v.c0_2.b
            }
        }
    }

    /**
     * Each branch casts p1 to the type it needs, so a wrong argument type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) = when (index) {
        17 -> createFitImage(p1 as Context)
        // The languages and loading destinations take variant0 to variant4 as arguments, so they
        // reuse the fade-out (0, 2, 4) and fade-in (1, 3) branches of this class.
        5 -> {
            val builder = p1 as g4.b0_2
            f50.d_2.J(
                builder,
                ScreenRoutes.shopScreen.route,
                null,
                g4.p_2.a0,
                g4.p_2.b0,
                g4.p_2.c0,
                null,
                JaltaLorDatabase.shopContent,
                70,
            )
            f50.d_2.J(
                builder,
                ScreenRoutes.languagesScreen.route,
                null,
                g4.p_2.d0,
                UiCallbackDispatcher.variant0,
                UiCallbackDispatcher.variant1,
                UiCallbackDispatcher.variant2,
                JaltaLorDatabase.languagesContent,
                6,
            )
            val loadingDestination = LoadingScreenDestination
            f50.d_2.J(
                builder,
                loadingDestination.route,
                loadingDestination.arguments,
                UiCallbackDispatcher.variant3,
                UiCallbackDispatcher.variant4,
                g4.p_2.U,
                g4.p_2.V,
                JaltaLorDatabase.loadingContent,
                4,
            )
            f50.d_2.J(
                builder,
                ScreenRoutes.homeScreen.route,
                null,
                g4.p_2.W,
                g4.p_2.X,
                g4.p_2.Y,
                g4.p_2.Z,
                JaltaLorDatabase.homeContent,
                6,
            )
            Unit
        }
        2 -> getComposableTransition(p1 as u.p_2)
        0 -> getComposableTransition(p1 as u.p_2)
        4 -> getComposableTransition(p1 as u.p_2)
        // Indices 6 and 7 only check the argument's type and return Unit.
        6 -> {
            p1 as Boolean
            Unit
        }
        7 -> {
            p1 as String
            Unit
        }
        19 -> {
            applyKeyframes(p1 as v.t0_2)
        }
        15, 12 -> {
            markFlagTrue(p1 as SharedPreferences.Editor)
        }
        24 -> {
            applyKeyframes(p1 as v.t0_2)
        }
        18 -> {
            // The five colours are passed in this order, from translucent white through
            // transparent to translucent black.
            val scope = p1 as g1.g_2
            g1.g_2.T(
                scope,
                r6.g_2.v(
                    e10.a0_2.g(
                        arrayOf(
                            e1.u_2(androidx.compose.ui.graphics.a_2.c(0x55FFFFFF)),
                            e1.u_2(androidx.compose.ui.graphics.a_2.c(0x10FFFFFF)),
                            e1.u_2(androidx.compose.ui.graphics.a_2.c(0x00000000)),
                            e1.u_2(
                                androidx.compose.ui.graphics.a_2.c(
                                    0x15000000,
                                ),
                            ),
                            e1.u_2(
                                androidx.compose.ui.graphics.a_2.c(
                                    0x40000000,
                                ),
                            ),
                        ),
                    ),
                    0.0f,
                    0.0f,
                    14,
                ),
                ez.c_2.O(2f, 2f),
                kotlin.jvm.internal.o_2.b(d1.f_2.d(scope.d()), d1.f_2.b(scope.d()) - 2f),
                0.0f,
                null,
                0,
                120,
            )
            Unit
        }
        26, 25 -> {
            applyGraphicsLayer(p1 as e1.e0_2)
        }
        20, 22, 21, 8 -> {
            applyGraphicsLayer(p1 as e1.e0_2)
        }
        16 -> createFitImage(p1 as Context)
        // Indices 1 and 3 both return the fade-in easing, the counterpart of 0, 2 and 4.
        3 -> {
            p1 as u.p_2
            AnimationSpecs.fadeInEasing
        }
        23 -> {
            applyKeyframes(p1 as v.t0_2)
        }
        1 -> {
            p1 as u.p_2
            AnimationSpecs.fadeInEasing
        }
        28 -> createFitImage(p1 as Context)
        27 -> createFitImage(p1 as Context)
        13, 10, 11, 14 -> {
            markFlagTrue(p1 as SharedPreferences.Editor)
        }
        else -> createFitImage(p1 as Context)
    }

    /**
     * One shared instance per index 0 to 29.
     */
    companion object {
        @JvmField val variant0 = UiCallbackDispatcher(0)
        @JvmField val variant1 = UiCallbackDispatcher(1)
        @JvmField val variant2 = UiCallbackDispatcher(2)
        @JvmField val variant3 = UiCallbackDispatcher(3)
        @JvmField val variant4 = UiCallbackDispatcher(4)
        @JvmField val variant5 = UiCallbackDispatcher(5)
        @JvmField val variant6 = UiCallbackDispatcher(6)
        @JvmField val variant7 = UiCallbackDispatcher(7)
        @JvmField val variant8 = UiCallbackDispatcher(8)
        @JvmField val variant9 = UiCallbackDispatcher(9)
        @JvmField val variant10 = UiCallbackDispatcher(10)
        @JvmField val variant11 = UiCallbackDispatcher(11)
        @JvmField val variant12 = UiCallbackDispatcher(12)
        @JvmField val variant13 = UiCallbackDispatcher(13)
        @JvmField val variant14 = UiCallbackDispatcher(14)
        @JvmField val variant15 = UiCallbackDispatcher(15)
        @JvmField val variant16 = UiCallbackDispatcher(16)
        @JvmField val variant17 = UiCallbackDispatcher(17)
        @JvmField val variant18 = UiCallbackDispatcher(18)
        @JvmField val variant19 = UiCallbackDispatcher(19)
        @JvmField val variant20 = UiCallbackDispatcher(20)
        @JvmField val variant21 = UiCallbackDispatcher(21)
        @JvmField val variant22 = UiCallbackDispatcher(22)
        @JvmField val variant23 = UiCallbackDispatcher(23)
        @JvmField val variant24 = UiCallbackDispatcher(24)
        @JvmField val variant25 = UiCallbackDispatcher(25)
        @JvmField val variant26 = UiCallbackDispatcher(26)
        @JvmField val variant27 = UiCallbackDispatcher(27)
        @JvmField val variant28 = UiCallbackDispatcher(28)
        @JvmField val variant29 = UiCallbackDispatcher(29)
    }
}
