/*
 * Holds a user's daily-reward state for one promotion, read from snake_case JSON keys.
 */
package energy.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.info.model.EnergyAppInfoResponseModel.DailyRewardInfo")
public data class DailyRewardInfo(
  @SerialName("promotion_id")
  public val promotionId: Int,
  @SerialName("need_to_notify")
  public val needToNotify: Boolean,
  @SerialName("current_day")
  public val currentDay: Int,
)
