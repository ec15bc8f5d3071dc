/*
 * Serializable game payload: an id, a list of RemoveWordsChoiceNetwork choices and plain string
 * additional choices.
 */
package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveWordsGameNetwork(
   @SerialName("id") val id: Int,
   @SerialName("choices") val choices: List<RemoveWordsChoiceNetwork>,
   @SerialName("additional_choices") val additionalChoices: List<String>,
)
