/*
 * Routes one untyped argument to UI work chosen by index: invoke casts the argument to the type
 * each index expects and then either calls a helper method or acts inline, returning the created
 * view, a transition or Unit. Index 5 builds the navigation graph, whose transition lambdas call
 * back into companion variants 0 to 4. Indices 9 and 29 have no branch in invoke and fall to its
 * image-view else case, so the index 9 keyframes in applyKeyframes run only when that method is
 * called directly. An argument of the wrong type makes the cast throw ClassCastException.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.appLoadingRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.homeRoute
import androidx.navigation.compose.splashRoute
import androidx.navigation.compose.splashLanguagesRoute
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
     * Indices 16, 17, 27 and 28 pick their own drawable and any other index gets the default;
     * FIT_XY then stretches the image to the view's bounds, ignoring its aspect ratio.
     */
    fun createFitImage(context: Context): AppCompatImageView {
        val view = AppCompatImageView(context)
        view.setImageResource(
            when (index) {
                16 -> 2131230925
                17 -> 2131230880
                27 -> 2131230927
                28 -> 2131230873
                else -> 2131230874
            },
        )
        view.scaleType = ImageView.ScaleType.FIT_XY
        return view
    }

    /**
     * Ignores both the scope and the index and returns AnimationSpecs.exit, so variants 0, 2 and 4
     * all give the same exit transition.
     */
    fun getComposableTransition(source: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = AnimationSpecs.exit

    /**
     * Keys for 10 to 14 are listed; 15, the only other index that invoke sends here, gets the else
     * key. The caller must still apply or commit the editor.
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
     * Index 26 and unlisted indices take the 0.99f branch.
     */
    fun applyGraphicsLayer(layer: GraphicsLayerScope) {
        when (index) {
            // A 180 degree turn about the Y axis mirrors the content left to right, while 21 and
            // 22 turn it about X and mirror it top to bottom.
            20 -> layer.rotationY = 180.0f
            25 -> {
                // Rotation is in degrees, and the vertical scale of 3 stretches the content to
                // three times its height about the layer's transform origin.
                layer.rotationZ = 40.0f
                layer.scaleY = 3.0f
            }
            22, 21 -> layer.rotationX = 180.0f
            8 -> layer.clip = true
            else -> layer.alpha = 0.99f
        }
    }

    /**
     * In every branch the last keyframe time equals the value assigned to keyframes.durationMillis, and times
     * rise strictly.
     */
    fun applyKeyframes(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        when (index) {
            // Index 9 swings between -1 and 1 every 100 ms and ends at -1 at 500 ms.
            9 -> {
                keyframes.durationMillis = 500
                // Each value-at-time-using-easing entry places a keyframe at that millisecond and
                // applies the easing to the segment that begins there.
                keyframes.run { -1.0f at 100 using LinearOutSlowInEasing }
                keyframes.run { 1.0f at 200 using LinearOutSlowInEasing }
                keyframes.run { -1.0f at 300 using LinearOutSlowInEasing }
                keyframes.run { 1.0f at 400 using LinearOutSlowInEasing }
                keyframes.run { -1.0f at 500 using LinearOutSlowInEasing }
            }
            // Only this branch also sets keyframes.delayMillis. Values overshoot to 1.1, undershoot to 0.9
            // and settle at 1.0.
            23 -> {
                keyframes.delayMillis = 200
                keyframes.durationMillis = 500
                // Counting the 200 ms delay, the 1.1 peak comes 350 ms after the animation starts
                // and the final 1.0 comes at 700 ms.
                keyframes.run { 1.1f at 150 using LinearOutSlowInEasing }
                keyframes.run { 0.9f at 300 using LinearOutSlowInEasing }
                keyframes.run { 1.0f at 500 using LinearOutSlowInEasing }
            }
            19 -> {
                // Index 19 reaches 0.99 at 2 s, holds it until 22 s and fades to 0 over the last 2
                // s of the 24 s run.
                keyframes.durationMillis = 24000
                keyframes.run { 0.99f at 2000 using LinearOutSlowInEasing }
                keyframes.run { 0.99f at 22000 using LinearOutSlowInEasing }
                keyframes.run { 0.0f at 24000 using LinearOutSlowInEasing }
            }
            else -> {
                // Index 24, which invoke sends here, has no branch of its own and so uses this 700
                // ms overshoot-and-settle curve.
                keyframes.durationMillis = 700
                keyframes.run { 1.15f at 300 using LinearOutSlowInEasing }
                keyframes.run { 0.85f at 500 using LinearOutSlowInEasing }
                keyframes.run { 1.0f at 700 using LinearOutSlowInEasing }
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (index) {
        17 -> createFitImage(p1 as Context)
        5 -> {
            // Index 5 adds the splash, languages, loading and home destinations to the builder in
            // that order and then returns Unit.
            val builder = p1 as NavGraphBuilder
            // null transitions fall back to the NavHost's own (fade in and out).
            builder.composable(
                ScreenRoutes.splashScreen.route,
                enterTransition = null,
                exitTransition = null,
                popEnterTransition = null,
                popExitTransition = null,
                content = splashRoute,
            )
            // The languages screen builds its transitions from companion variants, passing on its
            // transition scope: variant0 and variant2 give AnimationSpecs.exit, and variant1 gives
            // AnimationSpecs.enter.
            builder.composable(
                ScreenRoutes.languagesScreen.route,
                enterTransition = null,
                exitTransition = { UiCallbackDispatcher.variant0(this) as ExitTransition },
                popEnterTransition = { UiCallbackDispatcher.variant1(this) as androidx.compose.animation.EnterTransition },
                popExitTransition = { UiCallbackDispatcher.variant2(this) as ExitTransition },
                content = splashLanguagesRoute,
            )
            val loadingDestination = LoadingScreenDestination
            // The loading destination also passes its argument list, enters with variant3
            // (AnimationSpecs.enter) and exits with variant4 (AnimationSpecs.exit).
            builder.composable(
                loadingDestination.route,
                loadingDestination.arguments,
                enterTransition = { UiCallbackDispatcher.variant3(this) as androidx.compose.animation.EnterTransition },
                exitTransition = { UiCallbackDispatcher.variant4(this) as ExitTransition },
                popEnterTransition = null,
                popExitTransition = null,
                content = appLoadingRoute,
            )
            builder.composable(
                ScreenRoutes.homeScreen.route,
                enterTransition = null,
                exitTransition = null,
                popEnterTransition = null,
                popExitTransition = null,
                content = homeRoute,
            )
            Unit
        }
        2 -> getComposableTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        0 -> getComposableTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        4 -> getComposableTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
        6 -> {
            // Indices 6 and 7 only check that the argument is a Boolean or a String and return
            // Unit; any other argument throws.
            p1 as Boolean
            Unit
        }
        7 -> {
            p1 as String
            Unit
        }
        19 -> {
            applyKeyframes(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        }
        15, 12 -> {
            markFlagTrue(p1 as SharedPreferences.Editor)
        }
        24 -> {
            applyKeyframes(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        }
        18 -> {
            val scope = p1 as DrawScope
            // The five colour stops spread evenly over a rectangle that starts 2 px down and is 2
            // px shorter, so it still ends at the bottom edge: at a height of 50 it spans 2 to 50.
            scope.drawRect(
                Brush.verticalGradient(
                    listOf(
                            Color(0x55FFFFFF),
                            Color(0x10FFFFFF),
                            Color(0x00000000),
                            Color(
                                    0x15000000,
                            ),
                            Color(
                                    0x40000000,
                            ),
                    ),
                ),
                Offset(0f, 2f),
                Size(scope.size.width, scope.size.height - 2f),
            )
            Unit
        }
        26, 25 -> {
            applyGraphicsLayer(p1 as GraphicsLayerScope)
        }
        20, 22, 21, 8 -> {
            applyGraphicsLayer(p1 as GraphicsLayerScope)
        }
        16 -> createFitImage(p1 as Context)
        3 -> {
            // Indices 3 and 1 return AnimationSpecs.enter once the argument is confirmed to be a
            // transition scope.
            p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            AnimationSpecs.enter
        }
        23 -> {
            applyKeyframes(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        }
        1 -> {
            p1 as AnimatedContentTransitionScope<NavBackStackEntry>
            AnimationSpecs.enter
        }
        // Indices 28 and 27, like 16 and 17 above, return a new image view.
        28 -> createFitImage(p1 as Context)
        27 -> createFitImage(p1 as Context)
        13, 10, 11, 14 -> {
            markFlagTrue(p1 as SharedPreferences.Editor)
        }
        else -> createFitImage(p1 as Context)
    }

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
