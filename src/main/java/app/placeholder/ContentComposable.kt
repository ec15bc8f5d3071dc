/*
 * Wraps one of four UiHelpers section composables as a (Composer, Int) lambda that a recompose
 * scope can replay, with kind choosing which one and the stored changedFlags reused on each call.
 */
package app.placeholder

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.audio3.UiHelpers
import k6.j_2

class ContentComposable private constructor(
    val kind: Int,
    val holder: UiStateHolder,
    val modifier: Modifier,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    constructor(holder: UiStateHolder, modifier: Modifier, changedFlags: Int) : this(0, holder, modifier, changedFlags)

    /**
     * The arguments come in a different order than in the other constructor, with kind given last.
     */
    constructor(modifier: Modifier, holder: UiStateHolder, changedFlags: Int, kind: Int) : this(kind, holder, modifier, changedFlags)

    // Calls the section composable again when its scope recomposes.
    fun render(composer: Composer, changed: Int) {
        // Any kind other than 0, 1 or 2, such as 5, falls through to ShowProgressBubble.
        when (kind) {
            // The low bit of the stored flags is set before they go to j_2.Q; for example, 4
            // becomes 5.
            0 -> UiHelpers.buildViewModelCard(j_2.Q(changedFlags or 1), composer, modifier, holder)
            1 -> UiHelpers.buildSettingsScreen(j_2.Q(changedFlags or 1), composer, modifier, holder)
            2 -> UiHelpers.DrawStatusBar(j_2.Q(changedFlags or 1), composer, modifier, holder)
            else -> UiHelpers.ShowProgressBubble(j_2.Q(changedFlags or 1), composer, modifier, holder)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
