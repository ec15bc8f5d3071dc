/*
 * One round: an id, a title read from the JSON key title, and its word list.
 */
package arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameRoundNetwork(
    @SerialName("id")
    val id: Int,
    @SerialName("title")
    val tittle: String,
    @SerialName("words")
    val words: List<String>
)
