/*
 * Pairs an id with an optional image, converted by TextDataImagesDbSerializer.
 */
package belritec

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Serializable

@Serializable(with = TextDataImagesDbSerializer::class)
data class TextDataImagesDb(
    val id: Int,
    val image: MediaFileModelDb?
)
