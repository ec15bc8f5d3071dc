package app.ui9

import app.cache.ComposeUtils
import functions.TriFunction
import runtime.Composer
import gamedescription.Modifier
import visibility.TransitionLayoutKt

/**
 * Composable lambda that calls [TransitionLayoutKt.ComposeWrapper] with the captured arguments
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
     * The caller's changedFlags are ignored; the captured changed value gets its lowest bit set,
     * and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        TransitionLayoutKt.ComposeWrapper(
            enabled,
            modifier,
            enter,
            exit,
            label,
            content,
            composer,
            ComposeUtils.updateFlags(changed or 1),
            defaults
        )
    }
}
