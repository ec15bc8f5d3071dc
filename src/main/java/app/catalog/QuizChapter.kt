/*
 * Models a quiz chapter as a plain Item rather than a LabeledItem, so it has no category or label,
 * and description is an ordinary property, not an override. Priority again comes from chapterId,
 * not order.
 */
package app.catalog

import app.scene.QuizScene
import app.scene.state2.ActivatableState
import kotlinx.coroutines.flow.MutableStateFlow

data class QuizChapter(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    val description: String,
    val chapterCompletionStatus: MutableStateFlow<ActivatableState>,
    val chapterTransform: QuizChapterTransform?,
    val scenes: List<QuizScene>
) : Item {
    override val priority: Int
        get() = chapterId

    override val schedule: MutableStateFlow<ActivatableState>
        get() = chapterCompletionStatus

    override val children: List<QuizScene>
        get() = scenes
}
