/*
 * Serializable audio task record holding an id, text, a type code and an optional media file.
 */
package app.taskdata

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming these serial names breaks decoding of existing payloads.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.task.TaskDataDb.AudioTaskDataDb")
data class AudioTaskDataDb(
    val id: Int,
    val text: String,
    @SerialName("drararo_type")
    val drararoType: Int,
    @SerialName("audio_file")
    val audioFile: MediaFileModelDb?
)
