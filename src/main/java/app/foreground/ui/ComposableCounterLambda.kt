/*
 * Captures the arguments of one AnimatedCountdown call so the same countdown, with its modifier,
 * counter state, from/to range, colors and font, can be invoked again as a composable lambda
 * taking a Composer and an int.
 */
package app.foreground.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.AnimatedCountdown
import app.compose.ComposeUtils
import app.text.FontRequest

class ComposableCounterLambda(
    val modifier: Modifier,
    val counter: MutableState<Int>,
    val from: Int,
    val to: Int,
    val color: Long,
    val background: Long,
    val style: FontRequest,
    val changed: Int,
) : Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The p2 argument is ignored; the flags come from the captured changed value with bit 0
        // set before ComposeUtils updates them, so changed 6 is passed on as 7.
        AnimatedCountdown(
            modifier = modifier,
            counter = counter,
            from = from,
            to = to,
            color = color,
            background = background,
            style = style,
            composer = p1,
            changed = ComposeUtils.updateChangedFlags(changed or 1),
        )
    }
}
