/*
 * Decodes a purchase error as a VipPurchaseResponseError whose code comes with a data payload
 * parsed as EnergyAppInfoResponseModel.
 */
package network.vip

import com.prinolix.ed.network.api.vip.model.VipPurchaseResponseError
import energy.info.EnergyAppInfoResponseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VipPurchaseUnSyncProductsError(
  @SerialName("code")
  val code: Int,
  @SerialName("data")
  val error: EnergyAppInfoResponseModel,
) : VipPurchaseResponseError
