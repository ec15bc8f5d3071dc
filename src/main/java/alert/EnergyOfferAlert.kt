/*
 * Holds an energy offer alert's data: price, reward count, auto-increase seconds and a shared
 * purchase-in-progress state, plus private click callbacks.
 */
package alert

import androidx.compose.runtime.MutableState

data class EnergyOfferAlert(
    override val alertType: AlertType = AlertType.ENERGY_OFFER,
    private val onButtonClick: (() -> Unit)? = null,
    private val onCloseButtonClick: (() -> Unit)? = null,
    override val purchaseInProgress: MutableState<Boolean>,
    override val dismissible: Boolean = false,
    val onVideoButtonClick: ((Any) -> Unit)? = null,
    val autoIncreaseSeconds: Int,
    val rewardCount: Int,
    val productPrice: String?
) : FunctionProvider {
    /**
     * Hands back the stored callback as given, so null means no button action.
     */
    override fun getButtonAction(): (() -> Unit)? = onButtonClick
    override fun getCloseButtonAction(): (() -> Unit)? = onCloseButtonClick
}
