/*
 * Game payload of id, type and correct_index integers, a required choices list and a nullable
 * mission list.
 */
package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MillionaireGameNetwork(
    val id: Int,
    val type: Int,
    @SerialName("correct_index")
    val correctIndex: Int,
    val choices: List<MillionaireChoiceItemNetwork>,
    val mission: List<MillionaireMissionNetwork>?
)
