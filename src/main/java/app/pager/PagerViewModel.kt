/*
 * Keeps the subscription items for the pager screen and builds one PaywallUiState per item, in the
 * same order, so headers and items share indexes. Each header takes its price, trial days,
 * purchase flow and privacy and EULA actions from its item, and a CallbackAction built from the
 * item and 0.
 */
package app.pager

import alert.ItemKind
import alert.SubscriptionBannerType
import app.config2.PaywallOffer
import app.config2.PaywallUiState
import app.foreground.util.CallbackAction
import localization.StringTable

class PagerViewModel(items: ArrayList<SubscriptionBannerType>,
                     val localizationService: StringTable,
                     val callback: () -> Unit
) {

    /**
     * The screen uses this list's size for the card pager and the dot count.
     */
    val items: List<SubscriptionBannerType> = items

    val headers: ArrayList<PaywallUiState> =
        items.mapTo(ArrayList(items.size)) { item ->
            PaywallUiState(
                localizationService,
                offer = when (item.subscriptionBannerPeriod) {
                    ItemKind.YEAR -> PaywallOffer.MONTHLY
                    ItemKind.MONTH -> PaywallOffer.ANNUAL
                    ItemKind.UNKNOWN -> PaywallOffer.UNKNOWN
                },
                price = item.price,
                onContinueClick = CallbackAction(item, 0),
                onPrivacyClick = item.onPrivacyClick,
                onEulaClick = item.onEulaClick,
                discount = item.trialDays,
                purchaseFlow = item.purchaseFlow
            )
        }
}
