/*
 * Bundles the paywall's text source, offer, price, discount, purchase flow and click callbacks for
 * the composables.
 */
package app.config2

import androidx.compose.runtime.mutableStateOf
import localization.StringTable
import kotlinx.coroutines.flow.StateFlow

class PaywallUiState(
    val localizationService: StringTable,
    val offer: PaywallOffer,
    val price: String,
    val onContinueClick: () -> Unit,
    val onPrivacyClick: () -> Unit,
    val onEulaClick: () -> Unit,
    val discount: Int?,
    val purchaseFlow: StateFlow<*>,
) {
    /**
     * Compose state, false at start; writing it recomposes readers.
     */
    val isLoading = mutableStateOf(false)
}
