/*
 * Describes one entry in a promotion's reward schedule, pairing a day number with a reward amount.
 */
package energy.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name nests this class under DailyRewardPromotion, though the Kotlin class is
 * top-level.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.info.model.EnergyAppInfoResponseModel.DailyRewardPromotion.DailyReward")
public data class DailyReward(
  @SerialName("day_id")
  public val dayId: Int,
  public val day: Int,
  public val reward: Int,
)
