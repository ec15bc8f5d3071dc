/*
 * Acts as a composable lambda that draws one clickable text element, choosing among four
 * composables by a kind value captured at construction. Every branch gets the same modifier, text,
 * click handler and defaults, so only the chosen composable differs.
 */
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.AnimationSpecs
import app.shared.ui.ComposeUtils
import app.shared.ui.textButton
import components.ClickableLabel

class ScreenContentWrapper(
    private val modifier: Modifier,
    private val buttonText: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming p2 is ignored; each branch forwards the captured changed value with its lowest
     * bit set, and defaults unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Kind 0 maps to LinkText, 1 to textButton, 2 to ClickableLabel, and any other value, such
        // as 3 or -1, to AnimationSpecs.TextAction.
        if (kind == 0) {
            LinkText(
                modifier,
                buttonText,
                onClick,
                p1,
                ComposeUtils.updateChangedFlags(changed or 1),
                defaults
            )
        } else if (kind == 1) {
            textButton(
                modifier,
                buttonText,
                onClick,
                p1,
                ComposeUtils.updateChangedFlags(changed or 1),
                defaults
            )
        } else if (kind == 2) {
            ClickableLabel(
                modifier,
                buttonText,
                onClick,
                p1,
                ComposeUtils.updateChangedFlags(changed or 1),
                defaults
            )
        } else {
            AnimationSpecs.TextAction(
                modifier,
                buttonText,
                onClick,
                p1,
                ComposeUtils.updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
