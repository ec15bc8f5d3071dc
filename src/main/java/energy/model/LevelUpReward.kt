/*
 * Holds a nullable coin count read from the coins key.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LevelUpReward(
    @SerialName("coins") val coins: Int?,
) {
}
