/*
 * Wraps one hologram composable as a function object that Compose can call with a Composer, so the
 * view, the content and the flags are captured now and drawn later. kind picks the composable: 0
 * gives PracticeHologram, 1 gives PracticeHologramCard, and any other value gives
 * PracticeHologramPanel.
 */
package app.practice.state

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import hologramcontent.HologramContent
import screens.PracticeHologram
import screens.PracticeHologramPanel
import widgets.PracticeHologramCard

class PracticeHologramLambda(
    val content: HologramContent,
    val modifier: Modifier,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * This secondary constructor takes modifier before content and always sets kind to 0, so
     * objects built through it draw PracticeHologram.
     */
    constructor(modifier: Modifier, content: HologramContent, changedFlags: Int) :
        this(content, modifier, changedFlags, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> PracticeHologram(updateChangedFlags(changedFlags or 1), composer, modifier, content)
            1 -> PracticeHologramCard(updateChangedFlags(changedFlags or 1), composer, modifier, content)
            else -> PracticeHologramPanel(updateChangedFlags(changedFlags or 1), composer, modifier, content)
        }
    }
}
