/*
 * Function object that renders one paywall section by variant, 0 feature list, 1 plan title, 2
 * user type label, anything else subscription details, passing the captured state and adjusted
 * flags.
 */
package app.config2

import app.ui9.ComposeHelpers
import app.compose.ComposeUtils
import androidx.compose.runtime.Composer

internal class PaywallSectionLambda(
    private val state: PaywallUiState,
    private val changedFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same flag handling as PaywallContentLambda: bit 0 is set before updateChangedFlags.
        val updated = ComposeUtils.updateChangedFlags(changedFlags or 0x01)
        when (variant) {
            0 -> ComposeHelpers.renderFeatureList(state, composer, updated)
            1 -> ComposeHelpers.renderPlanTitle(state, composer, updated)
            2 -> ComposeHelpers.renderUserTypeLabel(state, composer, updated)
            else -> ComposeHelpers.renderSubscriptionDetails(state, composer, updated)
        }
    }
}
