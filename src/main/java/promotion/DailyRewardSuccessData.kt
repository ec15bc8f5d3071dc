package promotion

import kotlinx.serialization.Serializable

/**
 * The "data" of a claimed daily reward: the amount the player received.
 */
@Serializable
data class DailyRewardSuccessData(
    val value: Int,
)
