/*
 * Routes each purchase result through a kind-0 MainEventCollector; run suspends for as long as the
 * result flow keeps being collected.
 */
package app.di2

import com.prinolix.ed.MainActivityViewModel
import app.billing.purchase.BillingStoreRepository

/**
 * Feeds purchase results into [MainEventCollector].
 */
class EffectCollectionRunner(private val model: MainActivityViewModel) {
    suspend fun run() {
        (model.preferenceStore.billingDomainService as BillingStoreRepository).purchaseResults.collect(MainEventCollector(model, 0))
    }
}
