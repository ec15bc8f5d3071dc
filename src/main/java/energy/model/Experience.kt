/*
 * Holds experience figures read from level, amount, max_for_level and level_up_reward; each is
 * nullable and none has a default.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Experience(
    @SerialName("level") val level: Int?,
    @SerialName("amount") val amount: Int?,
    @SerialName("max_for_level") val maxForLevel: Int?,
    @SerialName("level_up_reward") val levelUpReward: LevelUpReward?,
) {
}
