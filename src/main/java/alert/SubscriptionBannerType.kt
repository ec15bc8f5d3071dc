/*
 * Subscription banner settings: yearly by default, optional close, purchase and restore handlers,
 * required privacy and EULA handlers, price and trial days.
 */
package alert

import purchase.PurchaseFlow

data class SubscriptionBannerType(
    val subscriptionBannerPeriod: ItemKind = ItemKind.YEAR,
    val onCloseButtonClick: (() -> Unit)? = null,
    val onPurchaseButtonClick: (() -> Unit)? = null,
    val purchaseFlow: PurchaseFlow,
    val onRestorePurchaseClick: (() -> Unit)? = null,
    val onPrivacyClick: () -> Unit,
    val onEulaClick: () -> Unit,
    val price: String,
    val trialDays: Int?,
)
