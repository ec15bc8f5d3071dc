/*
 * Stored introduction chapter record, like the default one but without a brief and with an
 * IntroChapterTransformDb. It maps chapterId, seasonId and episodeId onto OrderedItem's
 * startIndex, endIndex and weight.
 */
package app.chapter.db

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Serializable

@Serializable(with = IntroductionChapterModelDbSerializer::class)
data class IntroductionChapterModelDb(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    val description: String,
    val chapterTransform: IntroChapterTransformDb?,
    val chapterImage: MediaFileModelDb?
) : OrderedItem {
    override val startIndex: Int
        get() = chapterId
    override val endIndex: Int
        get() = seasonId
    override val weight: Int
        get() = episodeId
    companion object
}
