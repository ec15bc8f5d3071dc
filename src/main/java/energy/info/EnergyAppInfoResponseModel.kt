/*
 * Response model holding a list of BelroVioNetwork products, the daily-reward promotions and the
 * user's daily-reward state.
 */
package energy.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.vip.BelroVioNetwork

/**
 * Properties with singular names are mapped to plural JSON keys, and every property is required.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.info.model.EnergyAppInfoResponseModel")
data class EnergyAppInfoResponseModel(
  val products: List<BelroVioNetwork>,
  @SerialName("daily_reward_promotions")
  val dailyRewardPromotion: List<DailyRewardPromotion>,
  @SerialName("daily_reward_user_info")
  val dailyRewardInfo: List<DailyRewardInfo>,
)
