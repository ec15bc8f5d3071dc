/*
 * Holds one advanced battery package product as a serializable record whose fields map to the keys
 * product_id, base_plan_id (which may be null) and product_type.
 */
package app.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.appinfo.model.AppInfoResponseBody.Products.AndroidProducts.AdvancedBatteryPackage")
data class AdvancedBatteryPackage(
    @SerialName("product_id")
    val productId: String,

    @SerialName("base_plan_id")
    val basePlanId: String?,

    @SerialName("product_type")
    val productType: Int
)
