package alert

import androidx.compose.runtime.MutableState

/**
 * An offer alert (energy, exchange or subscription) whose button and close handlers are handed
 * out by functions; purchaseInProgress shows a running purchase.
 */
sealed interface FunctionProvider : Alert {
    val alertType: AlertType
    val purchaseInProgress: MutableState<Boolean>
    val dismissible: Boolean

    fun getButtonAction(): (() -> Unit)?

    fun getCloseButtonAction(): (() -> Unit)?
}
