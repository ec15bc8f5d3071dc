/*
 * Models an introduction chapter with its scenes and exposes it as a LabeledItem by forwarding the
 * interface members to its fields. It has no separate chapter description, and its completion flow
 * is shared by any copy() of it.
 */
package app.catalog

import app.scene.IntroductionScene
import app.scene.state2.ActivatableState
import kotlinx.coroutines.flow.MutableStateFlow

data class IntroductionChapter(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    override val description: String,
    val chapterCompletionStatus: MutableStateFlow<ActivatableState>,
    val chapterTransform: IntroductionChapterTransform?,
    val scenes: List<IntroductionScene>,
    val iconImagePath: String?,
    val iconUrl: String?
) : LabeledItem {
    /**
     * As in DefaultChapter, priority is chapterId rather than order.
     */
    override val priority: Int
        get() = chapterId

    override val category: ChapterTransform?
        get() = chapterTransform

    override val schedule: MutableStateFlow<ActivatableState>
        get() = chapterCompletionStatus

    override val children: List<IntroductionScene>
        get() = scenes

    override val label: String?
        get() = iconImagePath
}
