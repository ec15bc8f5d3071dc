/*
 * Serializable record of one character in a dialogue frame: its id, position, active value and
 * emotion id, all stored as plain integers.
 */
package app.dialogue3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.dialogue.DialogueFrameCharacterDb")
data class DialogueFrameCharacterDb(
    val id: Int,
    val position: Int,
    val active: Int,
    val emotionId: Int
)
