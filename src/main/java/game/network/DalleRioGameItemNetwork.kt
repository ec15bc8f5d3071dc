/*
 * Serializable pair of a "value" string and a linked_theory list, exposed as text and
 * linkedTheory.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DalleRioGameItemNetwork(
   @SerialName("value") val text: String,
   @SerialName("linked_theory") val linkedTheory: List<GameLinkedTheoryNetwork>,
)
