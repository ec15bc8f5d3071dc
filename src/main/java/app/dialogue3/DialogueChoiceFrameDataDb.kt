/*
 * Serializable dialogue frame that offers choices, holding its own id, an optional background, the
 * characters on screen and the list of choice options.
 */
package app.dialogue3

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.dialogue.DialogueChoiceFrameDataDb")
data class DialogueChoiceFrameDataDb(
    val id: Int,
    val backgroundImage: MediaFileModelDb?,
    val characters: List<@Contextual DialogueFrameCharacterDb>,
    val choices: List<@Contextual ChoiceModelDb>
)
