/*
 * Serializable dialogue choice option: nextId names the frame it leads to, with display text and
 * an optional text stored under english_text.
 */
package app.dialogue3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.dialogue.DialogueChoiceFrameDataDb.ChoiceModelDb")
data class ChoiceModelDb constructor(
    val nextId: Int,
    val text: String,
    @SerialName("english_text") val englishText: String?
)
