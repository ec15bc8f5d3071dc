package game.network

import alert.config.GameOptionsNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One type-answer game of a practice: every key is required, mission and options may be null.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.games.TypeAnswerGameNetwork")
data class TypeAnswerGameNetwork(
    @SerialName("id") val id: Int,
    @SerialName("answer") val answer: List<String>,
    @SerialName("mission") val mission: String?,
    @SerialName("options") val options: GameOptionsNetwork?,
)
