/*
 * Carries one product's id, price, lifetime and name, each read from a snake_case JSON key.
 */
package network.vip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The lifetime key maps to the property named duration.
 */
@Serializable
data class BelroVioNetwork(
  @SerialName("product_id")
  val productId: Int,
  @SerialName("price")
  val price: Int,
  @SerialName("lifetime")
  val duration: Int,
  @SerialName("name")
  val name: String,
)
