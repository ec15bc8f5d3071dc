package app.quiz4

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * copy() shares the same completionStatus flow, so updates reach every copy.
 */
data class JaltaLor(
    val id: Int,
    val seasonId: Int,
    val scenes: List<SceneContentDao>,
    val completionStatus: MutableStateFlow<ChapterCompletionStatus>,
)
