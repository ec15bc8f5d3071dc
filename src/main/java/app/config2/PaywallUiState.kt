package app.config2

import androidx.compose.runtime.mutableStateOf
import localization.StringTable
import k40.v0_2

internal class PaywallUiState(
    val localizationService: StringTable,
    val offer: PaywallOffer,
    val price: String,
    val onContinueClick: () -> Unit,
    val onPrivacyClick: () -> Unit,
    val onEulaClick: () -> Unit,
    val discount: Int?,
    val purchaseFlow: v0_2,
) {
    /**
     * Starts false; it is snapshot state, so composables that read it recompose when it changes.
     */
    val isLoading = mutableStateOf(false)
}
