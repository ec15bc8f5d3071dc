/*
 * Stores the arguments of a handle composable and replays them as a (Composer, Int) lambda. Mode 0
 * draws through SelectionContentHost.draw; any other mode goes to UiHelpers.showSelection.
 */
package app.compose2

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class SelectionRenderer(
    private val modifier: Modifier,
    private val iconVisible: () -> Boolean,
    private val isLeft: Boolean,
    private val flags: Int,
    private val mode: Int = 0,
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        when (mode) {
            // The incoming changed value is ignored. Every replay uses the stored flags with the
            // lowest bit set, passed through updateChangedFlags.
            0 -> SelectionContentHost.draw(updateChangedFlags(flags or 1), composer, modifier, iconVisible, isLeft)
            else -> UiHelpers.showSelection(updateChangedFlags(flags or 1), composer, modifier, iconVisible, isLeft)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
