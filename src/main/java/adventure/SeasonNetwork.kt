/*
 * A season with an id, an order value, an optional description and its episodes, each decoded as
 * an EpisodeNetwork.
 */
package adventure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.adventure.model.SeasonNetwork")
data class SeasonNetwork(
    val id: Int,
    val description: String?,
    val order: Int,
    val episodes: List<EpisodeNetwork>
)
