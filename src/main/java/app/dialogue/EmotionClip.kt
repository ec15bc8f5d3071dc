package app.dialogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

/**
 * One emotion of a character: its emotion type id and the picture that shows it.
 */
@Serializable
data class EmotionClip(
    @SerialName("id") val emotionType: Int?,
    @SerialName("image") val mediaFile: MediaFileModelNetwork,
) {
    val id: Int?
        get() = emotionType

    val value: MediaFileModelNetwork
        get() = mediaFile
}
