/*
 * Serializable request body that carries a purchase as JSON under "purchase_json".
 */
package app.billing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostPurchaseRequestBody(
    @SerialName("purchase_json")
    val purchaseJson: String
)
