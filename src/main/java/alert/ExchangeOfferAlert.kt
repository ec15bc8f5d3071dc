/*
 * Holds an exchange offer alert's data; unlike the energy offer, rewardCount defaults to 1 and
 * there is no video callback.
 */
package alert

import androidx.compose.runtime.MutableState

data class ExchangeOfferAlert(
    override val alertType: AlertType =
        AlertType.EXCHANGE_OFFER,
    private val onButtonClick: (() -> Unit)? = null,
    private val onCloseButtonClick: (() -> Unit)? = null,
    override val purchaseInProgress: MutableState<Boolean>,
    override val dismissible: Boolean = false,
    val autoIncreaseSeconds: Int,
    val rewardCount: Int = 1,
    val productPrice: String?,
) : FunctionProvider {
    /**
     * Returns the private callback unchanged, or null when none was passed.
     */
    override fun getButtonAction(): (() -> Unit)? = onButtonClick
    override fun getCloseButtonAction(): (() -> Unit)? = onCloseButtonClick
}
