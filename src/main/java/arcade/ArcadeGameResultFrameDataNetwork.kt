/*
 * Holds the dialogue frames for a game result: a required default list and an optional tutorial
 * list.
 */
package arcade

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeGameResultFrameDataNetwork(
    @SerialName("default")
    val defaultGameResult: List<DialogueDefaultFrameDataNetwork>,
    @SerialName("tutorial")
    val tutorialGameResult: List<DialogueDefaultFrameDataNetwork>?
)
