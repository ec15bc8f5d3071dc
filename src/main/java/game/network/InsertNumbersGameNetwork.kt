/*
 * Network game holding an id and its items, the latter read from the "missions" key.
 */
package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InsertNumbersGameNetwork(
    @SerialName("id") val id: Int,
    @SerialName("missions") val mission: List<InsertNumbersGameItemNetwork>,
)
