package rx

import app.result.RemoteSuccessResult
import com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the subscription plans through the handler that loads products (kind 0) and keeps them
// in the view model's items, in load order; a failed load leaves the items as they were.
class LoadPlansCoroutine(private val viewModel: SubscriptionScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.purchaseHandler.queryPurchases()
        if (result is RemoteSuccessResult) {
            viewModel.items.clear()
            (result.data as List<*>).filterNotNullTo(viewModel.items)
        }
    }
}
