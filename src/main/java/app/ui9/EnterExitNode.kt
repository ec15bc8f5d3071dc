package app.ui9

import androidx.compose.ui.Alignment

/**
 * One child that enters and exits: its [enter] and [exit], the [alignment] its size change started
 * with, and the alignment in effect now.
 */
class EnterExitNode(
    val enter: EnterAnimation,
    val exit: ExitAnimation,
    val alignment: Alignment?,
) {
    /** Set as the layout resolves it; null until then. */
    var current: Alignment? = null

    fun currentAlignment(): Alignment? = current
}
