/*
 * Serializable network model for game answer options, saying whether case and punctuation count,
 * with each flag a nullable Boolean.
 */
package alert.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.games.common.GameOptionsNetwork")
data class GameOptionsNetwork(
    val considerCase: Boolean?,
    val considerPunctuation: Boolean?
)
