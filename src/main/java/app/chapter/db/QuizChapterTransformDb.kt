/*
 * Chapter transform that stores only where the quiz sits, as an ImagePosition under the key
 * quiz_position, with no image transform.
 */
package app.chapter.db

import data.serialization.ImagePosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.chapter.model.ChapterTransformDb.ChapterTransformDb.QuizChapterTransformDb")
data class QuizChapterTransformDb(
    @SerialName("quiz_position")
    val quizPosition: ImagePosition
) : SerializerRegistry()
