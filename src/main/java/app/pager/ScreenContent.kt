/*
 * Acts as a composable lambda that draws the page indicator for a pager, choosing one of two
 * indicator composables from a fixed kind value captured at construction.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.shared.ui.ComposeUtils
import components.PagerDots

class ScreenContent(
    private val modifier: Modifier,
    private val pageCount: Int,
    private val pagerState: PagerState,
    private val changed: Int,
    private val pagerStateKind: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming p2 is ignored; the forwarded flags come only from the captured changed value
     * with its lowest bit set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Kind 0 selects DynamicPaywallPageIndicators; every other value, for example 1 or -3,
        // falls through to PagerDots.
        if (pagerStateKind == 0) {
            DynamicPaywallPageIndicators(modifier, pageCount, pagerState, p1, ComposeUtils.updateChangedFlags(changed or 1))
        } else {
            PagerDots(modifier, pageCount, pagerState, p1, ComposeUtils.updateChangedFlags(changed or 1))
        }
    }
}
