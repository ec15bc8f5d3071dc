/*
 * Game payload with an int id, a required sentences list and nullable extra choice strings under
 * additional_choices.
 */
package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InsertWordsGameNetwork(
    val id: Int,
    val sentences: List<InsertWordsGameSentenceNetwork>,
    @SerialName("additional_choices")
    val additionalChoices: List<String>?
)
