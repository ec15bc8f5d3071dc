package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key "game_view_type" is read into the property type.
 */
@Serializable
data class DalleRioGameNetwork(
    @SerialName("id") val id: Int,
    @SerialName("game_view_type") val type: Int,
    @SerialName("linked_words_values") val linkedWordsValues: List<DalleRioGameRowNetwork>
)
