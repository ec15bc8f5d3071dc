/*
 * Models a chapter with its scenes and exposes it as a LabeledItem by mapping the interface
 * members onto its own fields. The completion status is a MutableStateFlow, so a copy made with
 * copy() shares and updates the same flow instance.
 */
package app.catalog

import app.scene.DefaultScene
import app.scene.state2.ActivatableState
import kotlinx.coroutines.flow.MutableStateFlow

data class DefaultChapter(
    val chapterId: Int,
    val seasonId: Int,
    val episodeId: Int,
    override val order: Int,
    override val description: String,
    val chapterCompletionStatus: MutableStateFlow<ActivatableState>,
    val chapterTransform: DefaultChapterTransform?,
    val scenes: List<DefaultScene>,
    val iconImagePath: String?,
    val iconUrl: String?,
    val chapterDescription: String?
) : LabeledItem {
    /**
     * Priority comes from chapterId, not order, so sorting by priority follows ids.
     */
    override val priority: Int
        get() = chapterId

    override val category: ChapterTransform?
        get() = chapterTransform

    override val schedule: MutableStateFlow<ActivatableState>
        get() = chapterCompletionStatus

    override val children: List<DefaultScene>
        get() = scenes

    /**
     * The label is the local icon path; iconUrl and chapterDescription are not exposed through the
     * interface.
     */
    override val label: String?
        get() = iconImagePath
}
