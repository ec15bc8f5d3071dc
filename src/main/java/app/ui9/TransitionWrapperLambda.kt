/*
 * Captures the arguments of a Transition.AnimatedVisibility call and replays them when invoked as
 * a Composer-and-int function.
 */
package app.ui9

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import functions.TriFunction

/**
 * Composable lambda that calls [Transition.AnimatedVisibility] with the captured arguments
 */
class TransitionWrapperLambda(
    val transition: Transition<Any?>,
    val predicate: Function1<Any?, Any?>,
    val modifier: Modifier,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val content: TriFunction,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(comp: Composer?, i: Int): Unit {
        // Visibility for each transition state comes from predicate, whose result must be a
        // Boolean or the cast throws.
        val call: @Composable () -> Unit = {
            transition.AnimatedVisibility(
                { predicate.invoke(it) as Boolean }, modifier, enter, exit,
                @Suppress("UNCHECKED_CAST") (content as @Composable AnimatedVisibilityScope.() -> Unit)
            )
        }
        // A null comp throws here, and the flags are updateChangedFlags(changed or 1), so a
        // changed of 2 becomes updateChangedFlags(3).
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(comp!!, updateChangedFlags(changed or 1))
    }
}
