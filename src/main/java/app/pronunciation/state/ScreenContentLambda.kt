/*
 * Adapts a button composable to the (Composer, Int) lambda form that Compose calls, passing its
 * stored onClick, modifier and icon on every call.
 */
package app.pronunciation.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.updateChangedFlags
import app.shared.ui.iconButton
import app.ui.action.ActionButton
import app.ui.common.ClickableIconButton
import app.util2.IconActionButton

// Recomposition callback shared by four button composables; i selects the one to redraw.
internal class ScreenContentLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val icon: Int,
    private val i: Int,
) : (Composer, Int) -> Unit {
    /**
     * Takes the same fields with modifier first, for callers that pass arguments in that order.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, icon: Int, i: Int) : this(onClick, modifier, icon, i)

    /**
     * The changed argument is ignored; each call sends icon with its lowest bit set through
     * updateChangedFlags. Any i other than 0, 1 or 2 selects ClickableIconButton.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (i) {
            0 -> iconButton(updateChangedFlags(icon or 1), composer, modifier, onClick)
            1 -> IconActionButton(updateChangedFlags(icon or 1), composer, modifier, onClick)
            2 -> ActionButton(updateChangedFlags(icon or 1), composer, modifier, onClick)
            else -> ClickableIconButton(updateChangedFlags(icon or 1), composer, modifier, onClick)
        }
    }
}
