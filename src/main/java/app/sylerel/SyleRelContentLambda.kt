/*
 * Adapts the five SyleRel composables to a (Composer, Int) callback. The suppression gives access
 * to the internal updateChangedFlags helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sylerel

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class SyleRelContentLambda(
    private val viewModel: SyleRelViewModel,
    private val modifier: Modifier,
    private val changed: Int,
    private val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, p1: Int) {
        // Index 0 to 3 pick the screen, title, subtitle and body, and any other value, negatives
        // included, gives the footer. Each call ORs 1 into the stored changed flags and ignores
        // p1.
        when (index) {
            0 -> SyleRelScreen(viewModel, modifier, c, updateChangedFlags(changed or 1))
            1 -> SyleRelTitle(viewModel, modifier, c, updateChangedFlags(changed or 1))
            2 -> SyleRelSubtitle(viewModel, modifier, c, updateChangedFlags(changed or 1))
            3 -> SyleRelBody(viewModel, modifier, c, updateChangedFlags(changed or 1))
            else -> SyleRelFooter(viewModel, modifier, c, updateChangedFlags(changed or 1))
        }
    }
}
