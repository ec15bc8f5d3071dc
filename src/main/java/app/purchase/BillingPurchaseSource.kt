package app.purchase

import app.billing.purchase.BillingStore

/**
 * Data source for in-app purchases.
 *
 * @param billingDomainService The service responsible for direct interaction with the
 * payment provider.
 */
class BillingPurchaseSource(
	val billingDomainService: BillingStore,
)
