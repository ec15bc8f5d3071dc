/*
 * Holds one coin package product as a serializable record; the count property is stored under the
 * key amount, not count.
 */
package app.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products.AndroidProducts.CoinPackage")
data class CoinPackage(
    @SerialName("product_id")
    val productId: String,

    @SerialName("amount")
    val count: Int,

    @SerialName("product_type")
    val productType: Int
)
