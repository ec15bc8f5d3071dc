/*
 * Captures the arguments of one AppHelpers.StyledButton call so that each invoke repeats it with
 * the given Composer, passing colors, enabled, the four floats and the nullable content through
 * unchanged.
 */
package app.overlay

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.storage.AppHelpers
import indicator.ProgressIndicator

class ButtonContentWrapper(
    val colors: ProgressIndicator,
    val enabled: Boolean,
    val modifier: Modifier,
    val strokeWidth: Float,
    val cornerRadius: Float,
    val elevation: Float,
    val alpha: Float,
    val content: ((Composer, Int) -> Unit)?,
    val changed: Int,
    val defaults: Int,
) :
    Function2<Composer, Int, Unit> {
    /**
     * num is ignored; changed has bit 0 set first, e.g. 0 becomes 1, and defaults is passed as
     * stored.
     */
    override fun invoke(composer: Composer, num: Int) {
        AppHelpers.StyledButton(
            colors,
            enabled,
            modifier,
            strokeWidth,
            cornerRadius,
            elevation,
            alpha,
            content,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
