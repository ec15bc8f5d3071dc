/*
 * Wraps the rounds decoded from the JSON key data as a list.
 */
package arcade

import kotlinx.serialization.Serializable

@Serializable
data class ArcadeGameRoundDataNetwork(
    val data: List<GameRoundNetwork>
)
