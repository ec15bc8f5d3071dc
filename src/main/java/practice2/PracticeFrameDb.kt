/*
 * Serializable practice frame with an id, a game type and an optional description id, encoded
 * under a fixed SerialName.
 */
package practice2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.PracticeFrameDb")
data class PracticeFrameDb(
    val frameId: Int,
    val type: PracticeGameType,
    val descriptionId: Int?
)
