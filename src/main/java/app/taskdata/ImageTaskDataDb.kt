/*
 * Serializable image task record pairing an id with a required media file.
 */
package app.taskdata

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * imageFile has no default and is non-null, so decoding fails if image_file is absent or null.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.task.TaskDataDb.ImageTaskDataDb")
data class ImageTaskDataDb(
    val id: Int,
    @SerialName("image_file")
    val imageFile: MediaFileModelDb
)
