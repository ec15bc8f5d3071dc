package app.catalog

import k40.f0_2

data class IntroductionChapter(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    override val description: String,
    val chapterCompletionStatus: f0_2,
    val chapterTransform: IntroductionChapterTransform?,
    val scenes: List<IntroductionScene>,
    val iconImagePath: String?,
    val iconUrl: String?
) : LabeledItem {
    /**
     * Uses chapterId, so priority does not follow order.
     */
    override val priority: Int
        get() = chapterId

    override val category: ChapterTransform?
        get() = chapterTransform

    override val schedule: f0_2
        get() = chapterCompletionStatus

    override val children: List<IntroductionScene>
        get() = scenes

    /**
     * label exposes the local icon path; iconUrl stays outside LabeledItem.
     */
    override val label: String?
        get() = iconImagePath
}
