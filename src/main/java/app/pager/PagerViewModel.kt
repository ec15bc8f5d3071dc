package app.pager

import alert.ItemKind
import alert.SubscriptionBannerType
import app.config2.OfferPeriod
import app.config2.PaywallUiState
import app.foreground.util.CallbackAction
import localization.StringTable

/**
 * headers keeps the order of items, so headers[i] describes items[i].
 */
class PagerViewModel(items: ArrayList<SubscriptionBannerType>,
                     val localizationService: StringTable,
                     val callback: () -> Unit
) {

    val items: List<SubscriptionBannerType> = items

    val headers: ArrayList<PaywallUiState> =
        items.mapTo(ArrayList(items.size)) { item ->
            PaywallUiState(
                localizationService,
                offerPeriod = when (item.subscriptionBannerPeriod) {
                    ItemKind.YEAR -> OfferPeriod.MONTH
                    ItemKind.MONTH -> OfferPeriod.YEAR
                    ItemKind.UNKNOWN -> OfferPeriod.UNKNOWN
                },
                item.price,
                onContinueClick = CallbackAction(item),
                onPrivacyNoticeClick = item.onPrivacyClick,
                onTermsClick = item.onEulaClick,
                trialPeriod = item.trialDays,
                purchaseFlow = item.purchaseFlow
            )
        }
}
