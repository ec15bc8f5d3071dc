/*
 * Network true/false game. Fields without @SerialName, such as correctIndex, use the property name
 * as their key, and every field is required since none has a default.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrueFalseGameNetwork(
    val id: Int,
    val correctIndex: Int,
    val choices: List<String>,
    @SerialName("linked_theory")
    val linkedTheory: List<GameLinkedTheoryNetwork>,
    val mission: TrueFalseMissionNetwork,
    val answer: String
)
