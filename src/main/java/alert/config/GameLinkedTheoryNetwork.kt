/*
 * Serializable network model for a theory item linked to a game, holding a numeric id and type and
 * an optional nullable title.
 */
package alert.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.games.common.GameLinkedTheoryNetwork")
data class GameLinkedTheoryNetwork(
    val id: Int,
    val type: Int,
    val title: String?
)
