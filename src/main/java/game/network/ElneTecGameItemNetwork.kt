/*
 * Serializable game item holding a sentence, an Int value and the theory entries linked under the
 * JSON key "linked_theory".
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElneTecGameItemNetwork(
    val sentence: String,
    val value: Int,
    @SerialName("linked_theory")
    val linkedTheory: List<GameLinkedTheoryNetwork>
)
