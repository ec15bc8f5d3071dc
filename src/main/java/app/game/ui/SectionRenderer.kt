/*
 * Composable-style callback that renders the result panel for variant 0 and the toolbar for any
 * other value, after setting bit 0 of the changed flags; p2 is ignored.
 */
package app.game.ui

import androidx.compose.runtime.Composer
import app.support.interop.ComposeSupport
import composeutils.ComposeUtils
import kotlin.jvm.functions.Function2

internal class SectionRenderer(
    private val game: GameState,
    private val changedBits: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val changed = ComposeUtils.updateChangedFlags(changedBits or 0x1)
        when (variant) {
            0 -> ComposeSupport.renderResultPanel(game, p1, changed)
            else -> ComposeSupport.renderToolbar(game, p1, changed)
        }
    }
}
