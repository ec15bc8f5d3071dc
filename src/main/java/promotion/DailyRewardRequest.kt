package promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a daily-reward claim: the promotion the reward belongs to and the day of it that is
 * claimed.
 */
@Serializable
data class DailyRewardRequest(
    @SerialName("promotion_id")
    val rewardId: Int,
    @SerialName("day_id")
    val questionIndex: Int,
)
