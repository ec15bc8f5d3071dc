package app.chapter.db

import data.serialization.ImagePosition
import p40.j_2

/**
 * Stored as two fields, position then rotation; position cannot be null.
 */
@j_2
data class ChapterImageTransformDb(
    val position: ImagePosition,
    val rotation: Float
) {
    companion object
}
