/*
 * One function type stands in for many navigation lambdas. The index each companion instance
 * carries decides whether invoke returns the shared enter transition, returns the shared exit
 * transition, or builds the developer settings graph. Index 13 takes a NavGraphBuilder and adds a
 * nested graph of developer screens. Several of those screens get other companion instances, cast
 * to transition lambda types, as transition callbacks. When Navigation calls them with a
 * transition scope, they come back into the enter or exit branch of the same invoke. Any index
 * outside the enter list, other than 13, gives the exit transition.
 */
package app.settings2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.navigation2.AnimationSpecs
import app.navigation2.SceneRoutes
import app.navigation2.ScreenRoutes
import app.settings.nav.DeveloperScreens
import app.settings.nav.DeveloperTransitions

/**
 * These aliases name the receiver lambda types that the transition parameters of composable take;
 * companion instances are cast to them in the graph below.
 */
private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

// One class backs several navigation lambdas; the index selects which one an instance stands for.
internal class SettingsNavRoute(private val index: Int) :
    (Any?) -> Any {

    // This suppression covers the unchecked casts of companion instances to EnterSpec and ExitSpec
    // inside the graph block.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any = when (index) {
        // These indices return AnimationSpecs.enter. The scope argument is cast but never read, so
        // an argument that is not a scope throws ClassCastException.
        1, 3, 6, 8, 10, 12, 15, 17, 19, 21, 23, 24, 26, 28 -> enterTransition(item as AnimatedContentTransitionScope<*>)
        13 -> {
            // The argument must be a NavGraphBuilder. The nested graph is added to it in place.
            val builder = item as NavGraphBuilder
            val mainScreen = ScreenRoutes.settingsDeveloperMainScreen
            // The nested graph starts at the developer main screen, so navigating to this route
            // string lands on that screen.
            builder.navigation(startDestination = mainScreen.route, route = "settings_screen_developer_nav_route") {
                // ROUTE_24 is in the enter list, so it yields AnimationSpecs.enter. The other
                // three transitions come from DeveloperTransitions.
                composable(
                    route = mainScreen.route,
                    enterTransition = ROUTE_24 as EnterSpec,
                    exitTransition = DeveloperTransitions.mainExit,
                    popEnterTransition = DeveloperTransitions.mainPopEnter,
                    popExitTransition = DeveloperTransitions.mainPopExit,
                    content = DeveloperScreens.mainScreen,
                )
                composable(
                    route = ScreenRoutes.settingsDeveloperSecondScreen.route,
                    enterTransition = DeveloperTransitions.secondEnter,
                    exitTransition = DeveloperTransitions.secondExit,
                    popEnterTransition = DeveloperTransitions.secondPopEnter,
                    popExitTransition = DeveloperTransitions.secondPopExit,
                    content = DeveloperScreens.secondScreen,
                )
                // ROUTE_14 and ROUTE_16 are outside the enter list and give AnimationSpecs.exit.
                // ROUTE_15 is in it and gives AnimationSpecs.enter, which matches each slot's
                // role.
                composable(
                    route = ScreenRoutes.settingsDeveloperThirdScreen.route,
                    enterTransition = DeveloperTransitions.thirdEnter,
                    exitTransition = ROUTE_14 as ExitSpec,
                    popEnterTransition = ROUTE_15 as EnterSpec,
                    popExitTransition = ROUTE_16 as ExitSpec,
                    content = DeveloperScreens.thirdScreen,
                )
                // ROUTE_17 and ROUTE_19 are enter indices, while 18 and 20 fall to exit, so all
                // four slots use the shared specs.
                composable(
                    route = ScreenRoutes.settingsDeveloperFourthScreen.route,
                    enterTransition = ROUTE_17 as EnterSpec,
                    exitTransition = ROUTE_18 as ExitSpec,
                    popEnterTransition = ROUTE_19 as EnterSpec,
                    popExitTransition = ROUTE_20 as ExitSpec,
                    content = DeveloperScreens.fourthScreen,
                )
                // Indices 21 and 23 give enter and 22 and 25 give exit, so the roles line up here
                // too.
                composable(
                    route = ScreenRoutes.settingsDeveloperFifthScreen.route,
                    enterTransition = ROUTE_21 as EnterSpec,
                    exitTransition = ROUTE_22 as ExitSpec,
                    popEnterTransition = ROUTE_23 as EnterSpec,
                    popExitTransition = ROUTE_25 as ExitSpec,
                    content = DeveloperScreens.fifthScreen,
                )
                // Indices 26 and 28 give enter, and 27 and 29 give exit.
                composable(
                    route = ScreenRoutes.settingsDeveloperSixthScreen.route,
                    enterTransition = ROUTE_26 as EnterSpec,
                    exitTransition = ROUTE_27 as ExitSpec,
                    popEnterTransition = ROUTE_28 as EnterSpec,
                    popExitTransition = ROUTE_29 as ExitSpec,
                    content = DeveloperScreens.sixthScreen,
                )
                val developerScene = SceneRoutes.developerScene
                // Within this graph, only this destination declares arguments, and it takes them
                // from developerScene.
                composable(
                    route = developerScene.route,
                    arguments = developerScene.arguments,
                    enterTransition = DeveloperTransitions.sceneEnter,
                    exitTransition = DeveloperTransitions.sceneExit,
                    popEnterTransition = DeveloperTransitions.scenePopEnter,
                    popExitTransition = DeveloperTransitions.scenePopExit,
                    content = DeveloperScreens.sceneScreen,
                )
                composable(
                    route = ScreenRoutes.settingsDeveloperSeventhScreen.route,
                    enterTransition = DeveloperTransitions.seventhEnter,
                    exitTransition = DeveloperTransitions.seventhExit,
                    popEnterTransition = DeveloperTransitions.seventhPopEnter,
                    popExitTransition = DeveloperTransitions.seventhPopExit,
                    content = DeveloperScreens.seventhScreen,
                )
            }
            // Unit satisfies the Any return type, since the builder has already been changed in
            // place.
            Unit
        }

        else -> exitTransition(item as AnimatedContentTransitionScope<*>)
    }

    // The scope is not read, so every enter index returns the same AnimationSpecs.enter value.
    fun enterTransition(p: AnimatedContentTransitionScope<*>): EnterTransition {
        return AnimationSpecs.enter
    }

    // As with enter, the scope is ignored and AnimationSpecs.exit comes back every time.
    fun exitTransition(p: AnimatedContentTransitionScope<*>): ExitTransition {
        return AnimationSpecs.exit
    }

    companion object {
        /**
         * Instances 0 through 29 are created once. Indices such as 0, 2 and 4 fall to the exit
         * branch, and 13 builds the graph.
         */
        val ROUTE_0 = SettingsNavRoute(0)
        val ROUTE_1 = SettingsNavRoute(1)
        val ROUTE_2 = SettingsNavRoute(2)
        val ROUTE_3 = SettingsNavRoute(3)
        val ROUTE_4 = SettingsNavRoute(4)
        val ROUTE_5 = SettingsNavRoute(5)
        val ROUTE_6 = SettingsNavRoute(6)
        val ROUTE_7 = SettingsNavRoute(7)
        val ROUTE_8 = SettingsNavRoute(8)
        val ROUTE_9 = SettingsNavRoute(9)
        val ROUTE_10 = SettingsNavRoute(10)
        val ROUTE_11 = SettingsNavRoute(11)
        val ROUTE_12 = SettingsNavRoute(12)
        val ROUTE_13 = SettingsNavRoute(13)
        val ROUTE_14 = SettingsNavRoute(14)
        val ROUTE_15 = SettingsNavRoute(15)
        val ROUTE_16 = SettingsNavRoute(16)
        val ROUTE_17 = SettingsNavRoute(17)
        val ROUTE_18 = SettingsNavRoute(18)
        val ROUTE_19 = SettingsNavRoute(19)
        val ROUTE_20 = SettingsNavRoute(20)
        val ROUTE_21 = SettingsNavRoute(21)
        val ROUTE_22 = SettingsNavRoute(22)
        val ROUTE_23 = SettingsNavRoute(23)
        val ROUTE_24 = SettingsNavRoute(24)
        val ROUTE_25 = SettingsNavRoute(25)
        val ROUTE_26 = SettingsNavRoute(26)
        val ROUTE_27 = SettingsNavRoute(27)
        val ROUTE_28 = SettingsNavRoute(28)
        val ROUTE_29 = SettingsNavRoute(29)
    }
}
