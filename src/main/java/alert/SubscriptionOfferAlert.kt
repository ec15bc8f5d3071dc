/*
 * Holds a subscription offer alert's data: auto-increase seconds and a shared purchase-in-progress
 * state, but no price or reward count.
 */
package alert

import androidx.compose.runtime.MutableState

data class SubscriptionOfferAlert(
    override val alertType: AlertType =
        AlertType.SUBSCRIPTION_OFFER,
    private val onButtonClick: (() -> Unit)? = null,
    private val onCloseButtonClick: (() -> Unit)? = null,
    override val purchaseInProgress: MutableState<Boolean>,
    override val dismissible: Boolean = false,
    val autoIncreaseSeconds: Int
) : FunctionProvider {
    /**
     * Exposes the private callbacks as given; null means no action.
     */
    override fun getButtonAction(): (() -> Unit)? = onButtonClick
    override fun getCloseButtonAction(): (() -> Unit)? = onCloseButtonClick
}
