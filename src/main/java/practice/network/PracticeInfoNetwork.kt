/*
 * Models one practice frame as it arrives from the network. It holds a numeric practice type plus
 * video, audio and text payloads, and each payload may be null when the JSON leaves it out.
 */
package practice.network

import app.textdata.LongTextDataNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.info.PracticeInfoNetwork")
data class PracticeInfoNetwork(
    @SerialName("practice_type")
    val practiceType: Int,
    @SerialName("video_data")
    val videoData: MediaFileModelNetwork?,
    @SerialName("audio_data")
    val audioDataNetwork: MediaFileModelNetwork?,
    @SerialName("text_data")
    val textDataNetwork: LongTextDataNetwork?,
)
