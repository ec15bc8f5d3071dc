/*
 * Developer-graph transitions as static fields (through @JvmField); each lambda reads
 * AnimationSpecs only when it runs, so a change to that fade reaches every one of them.
 */
package app.settings.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.navigation2.AnimationSpecs

/**
 * These aliases take the receiver-lambda shape of Compose navigation transitions; the nullable
 * return would allow no transition, but every lambda below returns one.
 */
private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

/**
 * The developer graph's transitions that SettingsNavRoute does not hold itself. Like its
 * instances, each ignores the destination and gives the shared fade of AnimationSpecs.
 */
object DeveloperTransitions {
    @JvmField val mainExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val mainPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val mainPopExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val secondEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val secondExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val secondPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val secondPopExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val thirdEnter: EnterSpec = { AnimationSpecs.enter }
    // The scene entries belong to sceneScreen (sceneGamesRoute), which DeveloperScreens lists
    // apart from the numbered screens.
    @JvmField val sceneEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val sceneExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val scenePopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val scenePopExit: ExitSpec = { AnimationSpecs.exit }
    // The seventh entries pair with seventhScreen, the diagnostics route.
    @JvmField val seventhEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val seventhExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val seventhPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val seventhPopExit: ExitSpec = { AnimationSpecs.exit }
}
