package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveWordsChoiceNetwork(
   @SerialName("displayed_value") val displayedValue: String,
   @SerialName("value") val value: String,
   @SerialName("linked_theory") val linkedTheory: List<GameLinkedTheoryNetwork>,
)
