package game.network

import kotlinx.serialization.Serializable

/**
 * Each mission entry carries its own sentence, value and linked theory list.
 */
@Serializable
data class ElneTecGameNetwork(
    val id: Int,
    val mission: List<ElneTecGameItemNetwork>
)
