/*
 * A serializable pair of a numeric id and a data string.
 */
package game.description

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under a fixed serial name.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.description.GameDescriptionNetwork")
data class GameDescriptionNetwork(
    val id: Int,
    val data: String
)
