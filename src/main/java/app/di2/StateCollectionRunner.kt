/*
 * Routes each purchased product through a kind-1 MainEventCollector, which posts it on the view
 * model's event channel; run suspends while collecting.
 */
package app.di2

import com.prinolix.ed.MainActivityViewModel
import app.billing.purchase.BillingStoreRepository

/**
 * Feeds purchased products into [MainEventCollector].
 */
class StateCollectionRunner(private val model: MainActivityViewModel) {
    suspend fun run() {
        (model.syncStore.billingDomainService as BillingStoreRepository).purchasedProducts.collect(MainEventCollector(model, 1))
    }
}
