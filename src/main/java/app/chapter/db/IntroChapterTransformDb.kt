/*
 * Intro chapter transform with the same single image_transform field as the default variant; only
 * its serial name separates them.
 */
package app.chapter.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.chapter.model.ChapterTransformDb.ChapterTransformDb.IntroChapterTransformDb")
data class IntroChapterTransformDb(
    @SerialName("image_transform")
    val chapterImageTransform: ChapterImageTransformDb
) : SerializerRegistry()
