/*
 * Captures every argument of an AnimatedVisibility call so it can be run later as a plain
 * Composer-and-int function.
 */
package app.ui9

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import functions.TriFunction

/**
 * Composable lambda that calls [AnimatedVisibility] with the captured arguments
 */
class ComposeWrapperLambda(
    val enabled: Boolean,
    val modifier: Modifier,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val label: String?,
    val content: TriFunction,
    val changed: Int,
    val defaults: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming changedFlags is not used, because the flags come from the captured changed, and
     * a null label becomes "AnimatedVisibility".
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        // defaults marks the parameters left at their default; every one is captured here.
        val call: @Composable () -> Unit = {
            AnimatedVisibility(
                enabled,
                modifier,
                enter,
                exit,
                label ?: "AnimatedVisibility",
                @Suppress("UNCHECKED_CAST") (content as @Composable AnimatedVisibilityScope.() -> Unit)
            )
        }
        // composer must be non-null or the !! throws, and a captured changed of 6 is passed on as
        // updateChangedFlags(7).
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer!!, updateChangedFlags(changed or 1))
    }
}
