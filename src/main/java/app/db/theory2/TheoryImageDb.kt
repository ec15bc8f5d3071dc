/*
 * Serializable record linking an id to one media file, stored under the JSON key image_file.
 */
package app.db.theory2

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.theory.common.TheoryImageDb")
data class TheoryImageDb(val id: Int, @SerialName("image_file") val imageFile: MediaFileModelDb)
