/*
 * Starts a store purchase for one product: it logs a billing start event with the product id,
 * turns the product data into launch parameters and has the billing repository's api launch the
 * flow from the activity. In-app products pass only their id; subscriptions also pass a base plan
 * id.
 */
package app.di2

import android.app.Activity
import app.billing.InAppProductData
import app.billing.ProductModel
import app.billing.SubscriptionProductData
import app.billing.purchase.BillingStoreRepository
import app.contract.BillingStartProductModel
import app.contract.BillingStartSubscriptionModel
import app.contract.ProductParams
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import com.prinolix.ed.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class MainActivityPurchaseCoroutine(
    val model: MainActivityViewModel,
    val activity: Activity,
    val product: ProductModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any other domain service implementation, before
        // any event is logged.
        val repository = model.repository.billingDomainService as BillingStoreRepository
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.onBillingStartFlow,
            AnalyticsParam.productId to product.productData.productId,
        )
        val item: ProductParams = when (val kind = product.productData) {
            is InAppProductData -> BillingStartProductModel(
                productId = kind.productId,
            )
            is SubscriptionProductData -> BillingStartSubscriptionModel(
                productId = kind.productId,
                basePlanId = kind.basePlanId,
            )
        }
        // The account id is the stored USER_ID int as text, or "-1" when no value is stored.
        repository.api.launchBillingFlow(
            activity = activity,
            productParams = item,
            accountId = repository.settings.store.preferences().getInt(
                "USER_ID",
                -1,
            ).toString(),
        )
    }
}
