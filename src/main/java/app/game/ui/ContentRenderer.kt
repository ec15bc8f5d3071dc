/*
 * Composable-style callback that renders one section with the stored modifier and game: content,
 * actions or details for variants 0 to 2, and the header for any other value.
 */
package app.game.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.interop.ComposeSupport
import composeutils.ComposeUtils
import kotlin.jvm.functions.Function2

internal class ContentRenderer(
    private val state: Modifier,
    private val game: GameState,
    private val changedBits: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets bit 0 of the changed flags before passing them through updateChangedFlags; the
        // incoming p2 is ignored.
        val changed = ComposeUtils.updateChangedFlags(changedBits or 0x1)
        when (variant) {
            0 -> ComposeSupport.renderContent(state, game, p1, changed)
            1 -> ComposeSupport.renderActions(state, game, p1, changed)
            2 -> ComposeSupport.renderDetails(state, game, p1, changed)
            else -> ComposeSupport.renderHeader(state, game, p1, changed)
        }
    }
}
