/*
 * Mission text with a clue key that must be present but may be null.
 */
package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrueFalseMissionNetwork(
    @SerialName("value") val value: String,
    @SerialName("clue") val clue: String?,
)
