package arcade

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A "default" frame is always required; the "tutorial" frame may be null.
 * Only tutorialNotification may be null; defaultNotification must always decode.
 */
@Serializable
data class ArcadeNotificationFrameDataNetwork(
    @SerialName("default")
    val defaultNotification: DialogueDefaultFrameDataNetwork,
    @SerialName("tutorial")
    val tutorialNotification: DialogueDefaultFrameDataNetwork?
)
