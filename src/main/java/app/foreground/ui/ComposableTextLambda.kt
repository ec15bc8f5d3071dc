/*
 * Captures the arguments of one UiHelpers.StyledText call so the same styled text can be invoked
 * again as a composable lambda taking a Composer and an int.
 */
package app.foreground.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.UiHelpers
import app.compose.ComposeUtils
import app.text.TextStyleSpec

class ComposableTextLambda(
    val modifier: Modifier,
    val text: String,
    val label: String,
    val size: Int,
    val color: Int,
    val background: Int,
    val style: TextStyleSpec,
    val changed: Int,
    val flags: Int,
) : Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Only the first flag word gets bit 0 set (changed 4 becomes 5) before the update; flags
        // goes through unchanged as changed1, and p2 is ignored.
        UiHelpers.StyledText(
            modifier = modifier,
            text = text,
            label = label,
            size = size,
            color = color,
            background = background,
            style = style,
            composer = p1,
            changed = ComposeUtils.updateChangedFlags(changed or 1),
            changed1 = flags,
        )
    }
}
