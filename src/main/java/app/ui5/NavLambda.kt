/*
 * Maps an integer kind to one of thirty small bodies that can be handed around as plain
 * one-argument functions: graphics-layer rotations and a pivot, ImageView factories, a JSON
 * configuration, a navigation argument type, and the settings navigation graph with its screen
 * transitions. The companion holds one shared instance for each kind from 0 to 29, and invoke
 * dispatches on kind, casting its argument to whatever that branch expects. Kind 18 builds the
 * nested settings graph and plugs kinds 19 to 29 in as transition specs. Those specs route back
 * through enterTransition and exitTransition to AnimationSpecs.
 */
package app.ui5

import android.content.Context
import android.widget.ImageView
import app.navigation2.AnimationSpecs
import app.navigation2.ScreenRoutes
import app.navigation2.SettingsDestinations
import app.settings2.NavTransitions
import app.settings2.SettingsNavRoute
import com.prinolix.ed.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.ui9.ComposeHelpers
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import kotlinx.serialization.json.JsonBuilder

/**
 * Navigation hands NavTransitionScope to transition specs as the receiver, and EnterSpec and
 * ExitSpec are the parameter types composable() takes. NavLambda instances are cast to EnterSpec
 * and ExitSpec without a check, so a kind whose branch returns the wrong kind of transition fails
 * only when Navigation runs the spec.
 */
private typealias NavTransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>
private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
private typealias ScreenContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

// Selects which lambda body this shared instance runs.
class NavLambda(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        @JvmField val graphicsLayerLambda = NavLambda(14)
        @JvmField val fitXyImageLambda = NavLambda(3)
        @JvmField val fitXyImageLambda1 = NavLambda(4)
        @JvmField val fitXyImageLambda2 = NavLambda(5)
        /**
         * Kind 8 sets a NavArgumentBuilder's type, and kind 9 (iconLambda1) configures a
         * JsonBuilder; neither builds an image.
         */
        @JvmField val iconLambda = NavLambda(8)
        @JvmField val iconLambda1 = NavLambda(9)
        @JvmField val iconLambda2 = NavLambda(10)
        @JvmField val iconLambda3 = NavLambda(11)
        /**
         * Kind 6 expects a Number, not a NavArgumentBuilder.
         */
        @JvmField val navArgumentLambda = NavLambda(6)
        @JvmField val screenLambda = NavLambda(19)
        /**
         * Kinds 0 to 2 share one body, a 180-degree rotationZ.
         */
        @JvmField val rotatedLayerLambda = NavLambda(0)
        @JvmField val rotatedLayerLambda1 = NavLambda(1)
        @JvmField val rotatedLayerLambda2 = NavLambda(2)
        @JvmField val eventLambda = NavLambda(17)
        @JvmField val screenLambda1 = NavLambda(20)
        @JvmField val screenLambda2 = NavLambda(21)
        @JvmField val screenLambda3 = NavLambda(22)
        @JvmField val screenLambda4 = NavLambda(23)
        @JvmField val screenLambda5 = NavLambda(24)
        @JvmField val screenLambda6 = NavLambda(25)
        @JvmField val screenLambda7 = NavLambda(26)
        @JvmField val screenLambda8 = NavLambda(27)
        @JvmField val screenLambda9 = NavLambda(28)
        @JvmField val jsonConfigLambda = NavLambda(7)
        @JvmField val centeredLayerLambda = NavLambda(12)
        @JvmField val rotatedLayerLambda3 = NavLambda(13)
        @JvmField val navHostLambda = NavLambda(18)
        @JvmField val toggleLambda = NavLambda(15)
        @JvmField val toggleLambda1 = NavLambda(16)
        /**
         * Kind 29 has no branch of its own and reaches else, so it acts as an enter spec.
         */
        @JvmField val settingsScreenLambda = NavLambda(29)
    }

    /**
     * Every kind returns AnimationSpecs.enter and p is never read, so routing here only
     * selects the enter transition.
     */
    fun enterTransition(p: NavTransitionScope): EnterTransition {
        return when (kind) {
            20, 22, 24, 26 -> AnimationSpecs.enter
            28 -> AnimationSpecs.enter
            else -> AnimationSpecs.enter
        }
    }

    /**
     * Every kind returns AnimationSpecs.exit and p is never read.
     */
    fun exitTransition(p: NavTransitionScope): ExitTransition {
        return when (kind) {
            19, 21, 23, 25 -> AnimationSpecs.exit
            else -> AnimationSpecs.exit
        }
    }

    /**
     * p must have the type that the kind's branch casts to, or the cast throws ClassCastException.
     * Kinds 0 to 28 have their own branches. Any other kind, including 29 (settingsScreenLambda),
     * falls to else and must receive a NavTransitionScope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The branches are not in numeric order, and when matches by value, so the order has no
        // effect. A kind listed twice would only ever reach its first branch.
        when (kind) {
            // A 180-degree turn about the z axis turns the layer upside down around its transform
            // origin, which is the center unless kind 12 or other code sets it.
            0 -> { (p as GraphicsLayerScope).rotationZ = 180f; return Unit }
            1 -> { (p as GraphicsLayerScope).rotationZ = 180f; return Unit }
            2 -> { (p as GraphicsLayerScope).rotationZ = 180f; return Unit }
            // Kinds 3, 4, 5, 10 and 11 each build a new ImageView from the Context on every call
            // and return it. FIT_XY stretches the drawable to the view's bounds without keeping
            // its aspect ratio. Only kind 4 names its drawable through R.
            3 -> {
                val context = p as Context
                val iconView = ComposeHelpers.createImageView(context, "it", context, null, 2131230888)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
                return iconView
            }
            4 -> {
                val context = p as Context
                val iconView = ComposeHelpers.createImageView(context, "it", context, null, R.drawable.bg_certificate_quiz_name_tab)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
                return iconView
            }
            5 -> {
                val context = p as Context
                val iconView = ComposeHelpers.createImageView(context, "it", context, null, 2131230913)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
                return iconView
            }
            // Returns Unit; a null or non-Number p throws at the cast.
            6 -> { (p as Number).toInt(); return Unit }
            // Returns Unit without reading p, so any argument is accepted, null included.
            17 -> { return Unit }
            18 -> {
                // Nested settings graph added to the host graph
                val navHost = p as NavGraphBuilder
                // The route is read once, so the start destination and the first destination's
                // route are the same string. Navigation requires the start destination to be one
                // of the graph's destinations.
                val route = ScreenRoutes.settingsListScreen.route
                // Navigating to this nested route therefore opens the list screen first. Every
                // destination below is added to the nested builder, not to navHost directly.
                navHost.navigation(startDestination = route, route = "settings_screen_nav_route") {
                val builder = this
                // The four specs fill the enter, exit, pop-enter and pop-exit slots.
                // settingsScreenLambda is kind 29, which falls through to enterTransition.
                builder.composable(
                    route,
                    enterTransition = settingsScreenLambda as EnterSpec,
                    exitTransition = SettingsNavRoute.ROUTE_5 as ExitSpec,
                    popEnterTransition = SettingsNavRoute.ROUTE_6 as EnterSpec,
                    popExitTransition = SettingsNavRoute.ROUTE_7 as ExitSpec,
                    content = androidx.navigation.compose.settingsMainRoute,
                )
                builder.composable(
                    ScreenRoutes.settingsLanguagesScreen.route,
                    enterTransition = SettingsNavRoute.ROUTE_8 as EnterSpec,
                    exitTransition = SettingsNavRoute.ROUTE_9 as ExitSpec,
                    popEnterTransition = SettingsNavRoute.ROUTE_10 as EnterSpec,
                    popExitTransition = SettingsNavRoute.ROUTE_11 as ExitSpec,
                    content = androidx.navigation.compose.settingsLanguagesRoute,
                )
                // The FAQ screen takes its exit and pop specs from kinds 19, 20 and 21. Exit and
                // pop-exit resolve to AnimationSpecs.exit, and pop-enter resolves to
                // AnimationSpecs.enter.
                val settingsFaqRoute = ScreenRoutes.settingsFaqScreen.route
                builder.composable(
                    settingsFaqRoute,
                    enterTransition = SettingsNavRoute.ROUTE_12 as EnterSpec,
                    exitTransition = screenLambda as ExitSpec,
                    popEnterTransition = screenLambda1 as EnterSpec,
                    popExitTransition = screenLambda2 as ExitSpec,
                    content = androidx.navigation.compose.settingsFaqRoute,
                )
                // Terms is the only destination registered with an arguments list, and its route
                // and arguments come from the same SettingsDestinations entry.
                val settingsTermsRoute = SettingsDestinations.settingsTerms
                builder.composable(
                    settingsTermsRoute.route,
                    settingsTermsRoute.arguments,
                    enterTransition = screenLambda3 as EnterSpec,
                    exitTransition = screenLambda4 as ExitSpec,
                    popEnterTransition = screenLambda5 as EnterSpec,
                    popExitTransition = screenLambda6 as ExitSpec,
                    content = androidx.navigation.compose.settingsTermsRoute,
                )
                // Kinds 26, 27 and 28 supply enter, exit and pop-enter here, while pop-exit comes
                // from SettingsNavRoute.
                builder.composable(
                    ScreenRoutes.settingsPersonalScreen.route,
                    enterTransition = screenLambda7 as EnterSpec,
                    exitTransition = screenLambda8 as ExitSpec,
                    popEnterTransition = screenLambda9 as EnterSpec,
                    popExitTransition = SettingsNavRoute.ROUTE_0 as ExitSpec,
                    content = androidx.navigation.compose.settingsPersonaRoute,
                )
                builder.composable(
                    ScreenRoutes.settingsDeveloperScreen.route,
                    enterTransition = SettingsNavRoute.ROUTE_1 as EnterSpec,
                    exitTransition = SettingsNavRoute.ROUTE_2 as ExitSpec,
                    popEnterTransition = SettingsNavRoute.ROUTE_3 as EnterSpec,
                    popExitTransition = SettingsNavRoute.ROUTE_4 as ExitSpec,
                    content = androidx.navigation.compose.developerSettingsRoute,
                )
                }
                return Unit
            }
            // Kinds 19 to 28 alternate: odd kinds return the exit transition and even kinds the
            // enter transition. This matches the exit and enter slots each one fills in kind 18.
            19 -> return exitTransition(p as NavTransitionScope)
            20 -> return enterTransition(p as NavTransitionScope)
            21 -> return exitTransition(p as NavTransitionScope)
            22 -> return enterTransition(p as NavTransitionScope)
            23 -> return exitTransition(p as NavTransitionScope)
            24 -> return enterTransition(p as NavTransitionScope)
            25 -> return exitTransition(p as NavTransitionScope)
            26 -> return enterTransition(p as NavTransitionScope)
            27 -> return exitTransition(p as NavTransitionScope)
            28 -> return enterTransition(p as NavTransitionScope)
            // Same body as kind 6.
            7 -> { (p as Number).toInt(); return Unit }
            // Sets no rotation or scale itself, only the point that those on the same layer turn
            // around.
            12 -> {
                // Pivot in the middle of the layer
                val center = TransformOrigin(0.5f, 0.5f)
                (p as GraphicsLayerScope).transformOrigin = center
                return Unit
            }
            // A 180-degree turn about the y axis mirrors the layer left to right; kind 14 has the
            // same body.
            13 -> { (p as GraphicsLayerScope).rotationY = 180f; return Unit }
            // With ignoreUnknownKeys, JSON keys that match no property are skipped instead of
            // failing the decode. With explicitNulls false, null properties are left out when
            // encoding, and absent nullable properties decode as null.
            9 -> {
                val jsonBuilder = p as JsonBuilder
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.explicitNulls = false
                return Unit
            }
            // Kinds 10 and 11 pass the same numeric drawable id, so they build identical views.
            10 -> {
                val context = p as Context
                val iconView = ComposeHelpers.createImageView(context, "it", context, null, 2131230932)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
                return iconView
            }
            11 -> {
                val context = p as Context
                val iconView = ComposeHelpers.createImageView(context, "it", context, null, 2131230932)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
                return iconView
            }
            8 -> {
                // Assigns type o0_2.j (the String type) to the argument being built, replacing any type set earlier.
                val navArgument = p as NavArgumentBuilder
                val type = NavType.StringType
                navArgument.type = type
                return Unit
            }
            14 -> { (p as GraphicsLayerScope).rotationY = 180f; return Unit }
            // Returns Unit after the cast, so a null or non-Boolean p is the only input that
            // changes the outcome, by throwing.
            15 -> { p as Boolean; return Unit }
            16 -> { p as Boolean; return Unit }
            else -> {
                return enterTransition(p as NavTransitionScope)
            }
        }
    }
}
