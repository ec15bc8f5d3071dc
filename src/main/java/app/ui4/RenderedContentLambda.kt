/*
 * Composable content that draws a labelled button which runs content on click. Type 0 gives
 * ActionButton, and any other value gives AppError.ErrorAction.
 */
package app.ui4

import androidx.compose.runtime.Composer
import app.components.ActionButton
import app.compose.ComposeUtils
import app.shared.ui.AppError
import kotlin.jvm.functions.Function2

class RenderedContentLambda(
    private val type: Int,
    private val content: () -> Unit,
    private val label: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Both branches pass the stored changed flags, with their lowest bit set, through
     * updateChangedFlags.
     */
    override fun invoke(c: Composer, i: Int) {
        when (type) {
            0 -> ActionButton(
                label = label,
                onClick = content,
                c = c,
                changed = ComposeUtils.updateChangedFlags(this@RenderedContentLambda.changed or 1)
            )
            else -> AppError.ErrorAction(
                label = label,
                action = content,
                c = c,
                changed = ComposeUtils.updateChangedFlags(this@RenderedContentLambda.changed or 1)
            )
        }
    }
}
