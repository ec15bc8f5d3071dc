/*
 * Stores the arguments of an AnimationSpecs.ProgressWrapper call and makes that call each time it
 * is invoked.
 */
package app.wrapper

import app.audio3.AnimationSpecs
import app.cache.ComposeUtils
import runtime.Composer
import gamedescription.Modifier

/**
 * Composable lambda that calls [AnimationSpecs.ProgressWrapper] with the captured arguments
 */
class ProgressWrapperLambda(
    val modifier: Modifier?,
    val progressValue: Int,
    val enabled: Boolean,
    val onClick: Function0<Unit>?,
    val flags: Int,
    val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changedBits: Int) {
        // changedBits is not used: flags or 1 goes through updateFlags, and changed is passed on
        // unchanged.
        AnimationSpecs.ProgressWrapper(modifier, progressValue, enabled, onClick, composer, ComposeUtils.updateFlags(flags or 1), changed)
    }
}
