/*
 * Serializable record of one character in a dialogue frame; active is nullable.
 */
package app.dialogue.frame

import kotlinx.serialization.Serializable

@Serializable
data class DialogueFrameCharacterNetwork(
    val id:Int,
    val position:Int,
    val active: Int?,
    val emotionId:Int
)
