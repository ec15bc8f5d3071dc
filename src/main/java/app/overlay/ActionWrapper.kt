/*
 * Captures the arguments of one ArcadeComposables.RatingBar call so that each invoke repeats that
 * call with the given Composer.
 */
package app.overlay

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui3.ArcadeComposables

class ActionWrapper(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val width: Float,
    val height: Float,
    val content: ((Composer, Int) -> Unit)?,
    val changed: Int,
    val defaults: Int,
) :
    Function2<Composer, Int, Unit> {
    /**
     * num is ignored; bit 0 is set on the stored flags before updateChangedFlags, e.g. changed 4
     * becomes 5.
     */
    override fun invoke(composer: Composer, num: Int) {
        ArcadeComposables.RatingBar(
            modifier,
            onClick,
            width,
            height,
            content,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
