/*
 * Serializable practice record holding an integer practice type plus video, audio and text data,
 * each of which may be null.
 */
package app.serial

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import belritec.LongTextDataDb

/**
 * The SerialName strings, not the Kotlin names, appear in the encoded form, so they must stay
 * fixed for data that was already encoded to decode.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.info.PracticeInfoDb")
data class PracticeInfoDb(
    @SerialName("practice_type") val practiceType: Int,
    @SerialName("video_data") val videoData: MediaFileModelDb?,
    @SerialName("audio_data") val audioData: MediaFileModelDb?,
    @SerialName("text_data") val textData: LongTextDataDb?
)
