/*
 * Captures the arguments of one showLabel call so the label, with its modifier, text, text and
 * background colors and font, can be invoked again as a composable lambda.
 */
package app.foreground.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.showLabel
import app.compose.ComposeUtils
import app.text.FontRequest

class ThemedTextLambda(
    val modifier: Modifier,
    val text: String,
    val color: Long,
    val backgroundColor: Long,
    val style: FontRequest,
    val changed: Int,
) : Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // p2 is ignored; bit 0 of the captured changed value is set before the update, so 2
        // becomes 3.
        showLabel(
            modifier = modifier,
            text = text,
            color = color,
            backgroundColor = backgroundColor,
            style = style,
            composer = p1,
            changed = ComposeUtils.updateChangedFlags(changed or 1),
        )
    }
}
