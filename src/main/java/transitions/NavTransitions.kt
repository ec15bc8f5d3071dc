/*
 * Exposes Navigation Compose transition lambdas as plain fields for Java callers. Each is a
 * receiver lambda on the transition scope of a back-stack entry, used where a destination asks for
 * its enter, exit, pop-enter or pop-exit animation.
 */
package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.navigation2.AnimationSpecs

/**
 * The nullable return types match the builder's transition parameters, though none of the lambdas
 * here returns null.
 */
private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

/**
 * The enter and exit transitions of the home graph's destinations that NavigationBuilderLambda
 * does not hold itself. Like its instances, each ignores the destination and gives the shared
 * fade of AnimationSpecs.
 */
object NavTransitions {
    // Each body reads AnimationSpecs.enter or exit when the lambda runs, not when this object is
    // built.
    @JvmField val homeEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val workbookPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val workbookPopExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val libraryEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val libraryExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val libraryPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val libraryPopExit: ExitSpec = { AnimationSpecs.exit }
    // Scene display and scene screen set all four directions to the same fade, so going forward
    // and going back look alike.
    @JvmField val sceneDisplayEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val sceneDisplayExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val sceneDisplayPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val sceneDisplayPopExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val sceneScreenEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val sceneScreenExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val sceneScreenPopEnter: EnterSpec = { AnimationSpecs.enter }
    @JvmField val sceneScreenPopExit: ExitSpec = { AnimationSpecs.exit }
    @JvmField val certificateEnter: EnterSpec = { AnimationSpecs.enter }
}
