/*
 * Composable-shaped function object that renders one paywall part chosen by variant, 0 status
 * header, 1 footer, any other value subscription status, each given the captured modifier and
 * state.
 */
package app.config2

import app.ui9.ComposeHelpers
import app.compose.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PaywallContentLambda(
    private val modifier: Modifier,
    private val state: PaywallUiState,
    private val changedFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured flags before they pass through updateChangedFlags and on to
        // the chosen renderer.
        val updated = ComposeUtils.updateChangedFlags(changedFlags or 0x01)
        when (variant) {
            0 -> ComposeHelpers.renderStatusHeader(modifier, state, composer, updated)
            1 -> ComposeHelpers.renderFooter(modifier, state, composer, updated)
            else -> ComposeHelpers.renderSubscriptionStatus(modifier, state, composer, updated)
        }
    }
}
