/*
 * Stored quiz chapter record with ids, order, description and an optional QuizChapterTransformDb.
 * It exposes chapterId, seasonId and episodeId as OrderedItem's startIndex, endIndex and weight.
 */
package app.chapter.db

import kotlinx.serialization.Serializable

@Serializable(with = QuizChapterModelDbSerializer::class)
data class QuizChapterModelDb(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    val description: String,
    val chapterTransform: QuizChapterTransformDb?
) : OrderedItem {
    override val startIndex: Int
        get() = chapterId
    override val endIndex: Int
        get() = seasonId
    override val weight: Int
        get() = episodeId
    companion object
}
