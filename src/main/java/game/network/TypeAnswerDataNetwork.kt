package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.Serializable

@Serializable
data class TypeAnswerDataNetwork(
    val linkedTheory: List<GameLinkedTheoryNetwork>,
    val value: List<String>,
    val clue: String?
)
