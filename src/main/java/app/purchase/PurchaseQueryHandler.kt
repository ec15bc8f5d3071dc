package app.purchase

import app.billing.ProductModel
import app.billing.ProgressState
import app.billing.IdleState
import app.billing.Purchasing
import app.billing.purchase.BillingStore
import app.billing.purchase.BillingStoreRepository
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.sampling.NetworkState
import billing.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * Handles billing queries and purchase selection.
 *
 * @property billingDomainService Billing store wrapper for products and entitlements
 * @property queryType Query mode selector for product or order loading
 */
class PurchaseQueryHandler(
	val billingDomainService: BillingStore,
	private val queryType: Int,
) : BillingRepository {

	/**
	 * queryType 0 loads products, and every other value restores purchases.
	 */
	override suspend fun queryPurchases(): Result {
		// This throws ClassCastException if the store is not a BillingStoreRepository.
		val billingStoreRepository = (billingDomainService as BillingStoreRepository)
		return when (queryType) {
			0 -> RemoteSuccessResult(billingStoreRepository.loadProducts())
			else -> billingStoreRepository.restorePurchases()
		}
	}

	/** The shop's inventory refresh: the same query (kind 0 the products, other kinds the restore). */
	override suspend fun refresh() {
		queryPurchases()
	}

	/** Starts buying productModel (the shop's purchase button). */
	override fun purchase(productModel: ProductModel) = selectProduct(productModel)

	/** Every purchase result the billing store reports. */
	override fun purchaseResults(): Flow<Any?> = (billingDomainService as BillingStoreRepository).purchaseResults

	fun purchasesFlow(): StateFlow<ProgressState> {
		return (billingDomainService as BillingStoreRepository).state.asStateFlow()
	}

	fun selectProduct(productModel: ProductModel) {
		val billingStoreRepository = (billingDomainService as BillingStoreRepository)

		val stateFlow = billingStoreRepository.state
		// The state becomes Purchasing before the connectivity check, so observers see it briefly
		// even when offline.
		stateFlow.updateAndGet {
			Purchasing(productModel)
		}
		if (NetworkState.INSTANCE.isNetworkConnected2()) {
			billingStoreRepository._productsUpdatesFlow.tryEmit(productModel)
		} else {
			// When offline, the error is sent first and the state then returns to IdleState.
			// tryEmit never suspends.
			billingStoreRepository._purchaseUpdatesFlow.tryEmit(RemoteErrorResult(NoConnectionError()))
			stateFlow.updateAndGet { IdleState }
		}
	}
}
