/*
 * Holds the token and raw JSON of one completed billing purchase.
 */
package app.contract

data class BillingPurchaseResultModelNetwork(
    val purchaseToken: String,
    val purchaseJson: String
)
