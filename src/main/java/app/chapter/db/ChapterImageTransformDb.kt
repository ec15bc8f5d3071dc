/*
 * Image position and rotation pair whose encoding is handled by ChapterImageTransformDbSerializer.
 */
package app.chapter.db

import data.serialization.ImagePosition
import kotlinx.serialization.Serializable

@Serializable(with = ChapterImageTransformDbSerializer::class)
data class ChapterImageTransformDb(
    val position: ImagePosition,
    val rotation: Float
) {
    companion object
}
