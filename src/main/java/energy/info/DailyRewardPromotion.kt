/*
 * Describes one daily-reward promotion by its id, its name and its list of per-day rewards.
 */
package energy.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each element of rewards is decoded with the generated serializer of DailyReward.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.info.model.EnergyAppInfoResponseModel.DailyRewardPromotion")
data class DailyRewardPromotion(
  @SerialName("promotion_id")
  val promotionId: Int,
  val name: String,
  val rewards: List<DailyReward>,
)
