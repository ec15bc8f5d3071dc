/*
 * Serializable game payload with an id, a linked_theory list, a nullable mission string and an
 * answer string.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EruditeGameNetwork(
   @SerialName("id") val id: Int,
   @SerialName("linked_theory") val linkedTheory: List<GameLinkedTheoryNetwork>,
   @SerialName("mission") val mission: String?,
   @SerialName("answer") val answer: String,
)
