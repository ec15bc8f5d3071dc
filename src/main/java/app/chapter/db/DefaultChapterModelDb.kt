/*
 * Stored default chapter record holding ids, order, description and an optional transform, image
 * and brief. It implements OrderedItem by exposing chapterId, seasonId and episodeId as
 * startIndex, endIndex and weight.
 */
package app.chapter.db

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Serializable

@Serializable(with = DefaultChapterModelDbSerializer::class)
data class DefaultChapterModelDb(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    val description: String,
    val chapterTransform: DefaultChapterTransformDb?,
    val chapterImage: MediaFileModelDb?,
    val brief: String?
) : OrderedItem {
    override val startIndex: Int
        get() = chapterId
    override val endIndex: Int
        get() = seasonId
    override val weight: Int
        get() = episodeId
    companion object
}
