package app.catalog

import k40.f0_2

/**
 * Implements Item, not LabeledItem, so it exposes no label or category.
 */
data class QuizChapter(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    val description: String,
    val chapterCompletionStatus: f0_2,
    val chapterTransform: QuizChapterTransform?,
    val scenes: List<QuizScene>
) : Item {
    /**
     * Uses chapterId, so priority does not follow order.
     */
    override val priority: Int
        get() = chapterId

    override val schedule: f0_2
        get() = chapterCompletionStatus

    override val children: List<QuizScene>
        get() = scenes
}
