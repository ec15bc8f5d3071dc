/*
 * Picks its behaviour from the index fixed at construction: transition factories for indices 0 to
 * 26, a builder that registers every home-graph destination at 27, a loading-image factory at 28,
 * and a graphics-layer rotation for any other index. The companion holds one shared instance per
 * index, and the builder passes many of them to NavGraphBuilder.composable as enter, exit and pop
 * specs. Because invoke takes Any?, each branch casts its argument, so an argument of the wrong
 * type throws ClassCastException. The transition instances ignore their scope and always return
 * the shared AnimationSpecs values.
 */
package app.home.tasks

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.shopRoute
import androidx.navigation.compose.subscriptionRoute
import com.prinolix.ed.R
import kotlin.jvm.internal.Lambda
import app.navigation2.AnimationSpecs
import app.navigation2.ArcadeScreenDestination
import app.navigation2.CertificateScreenDestination
import app.navigation2.ChapterInfoScreenDestination
import app.navigation2.ProfileScreenDestination
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneScreenDestination
import app.navigation2.ScreenRoutes
import app.navigation2.WorkbookDestination
import transitions.NavTransitions

/**
 * These are the receiver-function types that composable expects for transition specs. The casts
 * below work because each instance is a Function1, and a lambda with one receiver is a Function1
 * at runtime, so Compose ends up calling invoke with the transition scope.
 */
private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

// Shared lambda for the home navigation graph; index selects what an instance does.
@Suppress("UNCHECKED_CAST")
class NavigationBuilderLambda(
    val index: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    // Returns the shared AnimationSpecs.enter whatever scope is passed, so every enter instance
    // here animates the same way.
    fun enterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition = AnimationSpecs.enter

    // The exit counterpart returns the shared AnimationSpecs.exit for any scope.
    fun exitTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition = AnimationSpecs.exit

    // p1 must suit the branch: a transition scope for 0 to 26, a NavGraphBuilder for 27, a Context
    // for 28, and a GraphicsLayerScope for any other value, including negatives and anything above
    // 29.
    override fun invoke(p1: Any?): Any = when (index) {
        // These lists don't follow parity: homeExit is index 5 and lands here, while
        // chapterInfoEnter is 17 and goes to the enter branch, so changing a companion index means
        // moving it between the lists too.
        0, 2, 4, 5, 7, 9, 11, 13, 15, 18, 20, 22, 24, 26 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
        1, 3, 6, 8, 10, 12, 14, 16, 17, 19, 21, 23, 25 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
        // Registers each home destination with its transitions and content. Destinations that
        // declare arguments take their route and arguments from their destination object, and the
        // rest use ScreenRoutes.
        27 -> {
            val builder = p1 as NavGraphBuilder
            // Home passes no popExitTransition, so navigation-compose falls back to its
            // exitTransition, homeExit.
            builder.composable(
                ScreenRoutes.home.route,
                enterTransition = NavTransitions.homeEnter as EnterSpec,
                exitTransition = homeExit as ExitSpec,
                popEnterTransition = homePopEnter as EnterSpec,
                content = HomeComposables.home,
            )
            // All four profile specs are instances of this class, so they resolve to the shared
            // AnimationSpecs whichever screens are involved.
            val profile = ProfileScreenDestination.destination
            builder.composable(
                profile.route,
                arguments = profile.arguments,
                enterTransition = profileEnter as EnterSpec,
                exitTransition = profileExit as ExitSpec,
                popEnterTransition = profilePopEnter as EnterSpec,
                popExitTransition = profilePopExit as ExitSpec,
                content = HomeComposables.profile,
            )
            // Workbook mixes sources: its enter and exit come from this class, and its pop specs
            // come from NavTransitions.
            val workbook = WorkbookDestination.destination
            builder.composable(
                workbook.route,
                arguments = workbook.arguments,
                enterTransition = workbookEnter as EnterSpec,
                exitTransition = workbookExit as ExitSpec,
                popEnterTransition = NavTransitions.workbookPopEnter as EnterSpec,
                popExitTransition = NavTransitions.workbookPopExit as ExitSpec,
                content = HomeComposables.workbook,
            )
            // Library declares no arguments and takes all four specs from NavTransitions.
            builder.composable(
                ScreenRoutes.library.route,
                enterTransition = NavTransitions.libraryEnter as EnterSpec,
                exitTransition = NavTransitions.libraryExit as ExitSpec,
                popEnterTransition = NavTransitions.libraryPopEnter as EnterSpec,
                popExitTransition = NavTransitions.libraryPopExit as ExitSpec,
                content = HomeComposables.library,
            )
            // Scene display, and the scene screen after it, take every spec from NavTransitions
            // and their arguments from their destinations.
            val sceneDisplay = SceneDisplayDestination.destination
            builder.composable(
                sceneDisplay.route,
                arguments = sceneDisplay.arguments,
                enterTransition = NavTransitions.sceneDisplayEnter as EnterSpec,
                exitTransition = NavTransitions.sceneDisplayExit as ExitSpec,
                popEnterTransition = NavTransitions.sceneDisplayPopEnter as EnterSpec,
                popExitTransition = NavTransitions.sceneDisplayPopExit as ExitSpec,
                content = HomeComposables.sceneDisplay,
            )
            val sceneScreen = SceneScreenDestination.destination
            builder.composable(
                sceneScreen.route,
                arguments = sceneScreen.arguments,
                enterTransition = NavTransitions.sceneScreenEnter as EnterSpec,
                exitTransition = NavTransitions.sceneScreenExit as ExitSpec,
                popEnterTransition = NavTransitions.sceneScreenPopEnter as EnterSpec,
                popExitTransition = NavTransitions.sceneScreenPopExit as ExitSpec,
                content = HomeComposables.sceneScreen,
            )
            // Certificate enters with NavTransitions.certificateEnter but uses indices 0 to 2 of
            // this class for its exit and both pop specs.
            val certificate = CertificateScreenDestination.destination
            builder.composable(
                certificate.route,
                arguments = certificate.arguments,
                enterTransition = NavTransitions.certificateEnter as EnterSpec,
                exitTransition = certificateExit as ExitSpec,
                popEnterTransition = certificatePopEnter as EnterSpec,
                popExitTransition = certificatePopExit as ExitSpec,
                content = HomeComposables.certificate,
            )
            // Practice uses indices 3, 4, 6 and 7, and index 5 between them is homeExit.
            builder.composable(
                ScreenRoutes.practice.route,
                enterTransition = practiceEnter as EnterSpec,
                exitTransition = practiceExit as ExitSpec,
                popEnterTransition = practicePopEnter as EnterSpec,
                popExitTransition = practicePopExit as ExitSpec,
                content = HomeComposables.practice,
            )
            // Settings uses indices 8 to 11, all from this class, and declares no arguments.
            builder.composable(
                ScreenRoutes.settings.route,
                enterTransition = settingsEnter as EnterSpec,
                exitTransition = settingsExit as ExitSpec,
                popEnterTransition = settingsPopEnter as EnterSpec,
                popExitTransition = settingsPopExit as ExitSpec,
                content = HomeComposables.settings,
            )
            // Arcade uses indices 12 to 15 and takes its arguments from its destination.
            val arcade = ArcadeScreenDestination.destination
            builder.composable(
                arcade.route,
                arguments = arcade.arguments,
                enterTransition = arcadeEnter as EnterSpec,
                exitTransition = arcadeExit as ExitSpec,
                popEnterTransition = arcadePopEnter as EnterSpec,
                popExitTransition = arcadePopExit as ExitSpec,
                content = HomeComposables.arcade,
            )
            // Chapter info uses indices 17 to 20, and HomeActionHandler's kind 1 builds a route to
            // this destination with the chosen chapter id.
            val chapterInfo = ChapterInfoScreenDestination.destination
            builder.composable(
                chapterInfo.route,
                arguments = chapterInfo.arguments,
                enterTransition = chapterInfoEnter as EnterSpec,
                exitTransition = chapterInfoExit as ExitSpec,
                popEnterTransition = chapterInfoPopEnter as EnterSpec,
                popExitTransition = chapterInfoPopExit as ExitSpec,
                content = HomeComposables.chapterInfo,
            )
            // The paywall: the shop's and the profile's subscription buttons open it on this
            // graph's channel.
            builder.composable(ScreenRoutes.subscriptionScreen.route, content = subscriptionRoute)
            // The shop: the scenes' store action opens it on this graph's channel (StoreScreenDestination).
            builder.composable(ScreenRoutes.shopScreen.route, content = shopRoute)
            // The privacy policy document: the shop's privacy options open it on this graph's channel
            // (NavEventChannel.showPrivacyOptions), as the settings list opens it on its own graph.
            val terms = app.navigation2.SettingsDestinations.settingsTerms
            // This route and the two above pass no transition specs, so they get the defaults.
            builder.composable(terms.route, terms.arguments, content = androidx.navigation.compose.settingsTermsRoute)
            // Unit satisfies invoke's non-null Any return type.
            Unit
        }
        28 -> {
            // Builds a loading-indicator image view for the Context passed in.
            val context = p1 as Context
            val view = AppCompatImageView(context).apply { setImageResource(R.drawable.ic_loading) }
            // FIT_XY scales the drawable to the view's width and height independently, so its
            // aspect ratio is not kept.
            view.scaleType = ImageView.ScaleType.FIT_XY
            view
        }
        else -> {
            // Index 29 reaches this branch, as does any index that no branch above lists.
            val scope = p1 as GraphicsLayerScope
            // Rotating 180 degrees about the layer's transform origin turns the content upside
            // down.
            scope.rotationZ = 180f
            Unit
        }
    }

    // Holds one shared instance per index, and behaviour follows the index alone, so renaming a
    // field changes nothing.
    companion object {
        @JvmField val certificateExit = NavigationBuilderLambda(0)
        @JvmField val certificatePopEnter = NavigationBuilderLambda(1)
        @JvmField val certificatePopExit = NavigationBuilderLambda(2)
        @JvmField val practiceEnter = NavigationBuilderLambda(3)
        @JvmField val practiceExit = NavigationBuilderLambda(4)
        /**
         * homeExit sits at 5, among the practice specs, and is still an exit.
         */
        @JvmField val homeExit = NavigationBuilderLambda(5)
        @JvmField val practicePopEnter = NavigationBuilderLambda(6)
        @JvmField val practicePopExit = NavigationBuilderLambda(7)
        @JvmField val settingsEnter = NavigationBuilderLambda(8)
        @JvmField val settingsExit = NavigationBuilderLambda(9)
        @JvmField val settingsPopEnter = NavigationBuilderLambda(10)
        @JvmField val settingsPopExit = NavigationBuilderLambda(11)
        @JvmField val arcadeEnter = NavigationBuilderLambda(12)
        @JvmField val arcadeExit = NavigationBuilderLambda(13)
        @JvmField val arcadePopEnter = NavigationBuilderLambda(14)
        @JvmField val arcadePopExit = NavigationBuilderLambda(15)
        /**
         * homePopEnter is index 16, and home's plain enter comes from NavTransitions instead.
         */
        @JvmField val homePopEnter = NavigationBuilderLambda(16)
        @JvmField val chapterInfoEnter = NavigationBuilderLambda(17)
        @JvmField val chapterInfoExit = NavigationBuilderLambda(18)
        @JvmField val chapterInfoPopEnter = NavigationBuilderLambda(19)
        @JvmField val chapterInfoPopExit = NavigationBuilderLambda(20)
        @JvmField val profileEnter = NavigationBuilderLambda(21)
        @JvmField val profileExit = NavigationBuilderLambda(22)
        @JvmField val profilePopEnter = NavigationBuilderLambda(23)
        @JvmField val profilePopExit = NavigationBuilderLambda(24)
        @JvmField val workbookEnter = NavigationBuilderLambda(25)
        @JvmField val workbookExit = NavigationBuilderLambda(26)
        /**
         * Invoke with a NavGraphBuilder to register the home graph.
         */
        @JvmField val homeNavigation = NavigationBuilderLambda(27)
        /**
         * Invoke with a Context to get an AppCompatImageView.
         */
        @JvmField val imageViewFactory = NavigationBuilderLambda(28)
        @JvmField val rotateUpsideDown = NavigationBuilderLambda(29)
    }
}
