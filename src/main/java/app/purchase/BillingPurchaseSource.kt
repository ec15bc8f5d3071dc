package app.purchase

import app.billing.Coins
import app.billing.purchase.BillingStore
import app.billing.purchase.BillingStoreRepository
import billing.PurchaseStore
import kotlinx.coroutines.flow.Flow

/**
 * Data source for in-app purchases.
 *
 * @param billingDomainService The service responsible for direct interaction with the
 * payment provider.
 */
class BillingPurchaseSource(
	val billingDomainService: BillingStore,
) : PurchaseStore {
	/** Emits on every purchase result, so the shop reloads its items. */
	override fun changes(): Flow<Any?> = (billingDomainService as BillingStoreRepository).purchaseResults

	/** The coin packs on sale. */
	override suspend fun loadOwnedItems(): List<Coins> = billingDomainService.loadOwnedItems()
}
