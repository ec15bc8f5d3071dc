/*
 * Stores the arguments of one ProgressIndicator.render call so that the call can be run again
 * later through the Function2<Composer, Int, Unit> interface.
 */
package app.chapter

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import indicator.ProgressIndicator

class SceneComposeLambda(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val selected: Boolean,
    val paddingStart: Float,
    val paddingEnd: Float,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    // Restarts the indicator with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is not used; the stored flags, with their lowest
        // bit forced on, go through updateChangedFlags instead.
        ProgressIndicator.render(
            modifier,
            title,
            subtitle,
            selected,
            paddingStart,
            paddingEnd,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
