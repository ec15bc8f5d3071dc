/*
 * Wraps one composable call as a function of Composer and flags. invoke forwards the stored
 * painter, modifier, tint and defaults to p6.l_2.k.
 */
package app.display

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.language.LanguageSelectionState

class IconContentRenderer(
    val painter: LanguageSelectionState,
    val modifier: Modifier,
    val tint: Float,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The stored changed value gets its lowest bit set before updateChangedFlags. The incoming
        // changedFlags argument is never used.
        p6.l_2.k(
            painter,
            modifier,
            tint,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
