/*
 * Captures a modifier and size so that a later call with a Composer can forward them, with the
 * stored defaults, to g0_2.o.
 */
package app.display

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import h40.g0_2

class ProgressContentRenderer(
    val modifier: Modifier,
    val size: Float,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The stored changed value gets its lowest bit set, and the changedFlags argument is
        // ignored.
        g0_2.o(
            modifier,
            size,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
