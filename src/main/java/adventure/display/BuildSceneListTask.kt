/*
 * Builds the subscription banner for the scene screen. It suspends to load the products, turns
 * each one into a banner entry and emits the whole banner on the foreground service's alert
 * stream. Each entry carries callbacks back into OfferClickAction, PracticeUsedAction and
 * ActionDispatcher, and the product type picks their codes.
 */
package adventure.display

import alert.ItemKind
import alert.SubscriptionBanner
import alert.SubscriptionBannerType
import app.billing.InAppProductData
import app.billing.SubscriptionProductData
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class BuildSceneListTask(
    private val viewModel: SceneDisplayViewModel,
    private val showDialog: Boolean
) {

    /**
     * The inner when is an expression, so it must cover every subtype of productData. In-app items
     * get dismiss code 4, activate code 0 and link codes 22 and 23; subscriptions get 5, 1, 24 and
     * 25.
     */
    suspend fun run() = viewModel.appForegroundService.alerts.tryEmit(
        SubscriptionBanner(viewModel.sceneSubtitleCache.loadProducts()
            .map { product ->
                when (val data = product.productData) {
                    is InAppProductData -> SubscriptionBannerType(
                        value = ItemKind.UNKNOWN,
                        onDismiss = OfferClickAction(viewModel, showDialog, 4),
                        onActivate = PracticeUsedAction(viewModel, product, 0),
                        pricing = product.price,
                        trialDays = null,
                        artBundle = viewModel.sceneImageCache.imageFlow(),
                        onTerms = ActionDispatcher(viewModel, 22),
                        onPrivacy = ActionDispatcher(viewModel, 23),
                    )

                    is SubscriptionProductData -> SubscriptionBannerType(
                        value = when (product.period) {
                            // A yearly subscription, for example, shows ItemKind.YEAR with its
                            // trial days, while lifetime falls back to UNKNOWN as in-app items do.
                            OfferType.MONTHLY -> ItemKind.MONTH
                            OfferType.YEARLY -> ItemKind.YEAR
                            OfferType.LIFETIME -> ItemKind.UNKNOWN
                        },
                        onDismiss = OfferClickAction(viewModel, showDialog, 5),
                        onActivate = PracticeUsedAction(viewModel, product, 1),
                        pricing = product.price,
                        trialDays = data.trialDays,
                        artBundle = viewModel.sceneImageCache.imageFlow(),
                        onTerms = ActionDispatcher(viewModel, 24),
                        onPrivacy = ActionDispatcher(viewModel, 25),
                    )
                }
            }
        )
    )

}
