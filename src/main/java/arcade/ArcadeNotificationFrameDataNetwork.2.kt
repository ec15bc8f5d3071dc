package arcade

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import kotlinx.serialization.Serializable

/**
 * Only tutorialNotification may be null; defaultNotification must always decode.
 */
@Serializable
data class ArcadeNotificationFrameDataNetwork(
    val defaultNotification: DialogueDefaultFrameDataNetwork,
    val tutorialNotification: DialogueDefaultFrameDataNetwork?,
)
