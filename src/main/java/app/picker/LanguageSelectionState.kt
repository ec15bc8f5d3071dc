/*
 * Shared state for the language picker that the launchers and collectors read and write. The
 * episode list and the flags are snapshot-backed, so writing them triggers recomposition and the
 * snapshot flows. scrollOffset and scrollIndex are plain fields, so writing them triggers nothing.
 */
package app.picker

import androidx.compose.runtime.mutableStateOf
import app.ui5.DialogStateHolder
import landing.EpisodeListModel
import localization.StringTable
import androidx.compose.runtime.MutableState
import quiz.ui.QuizCallbacks
import quiz.ui.SceneClickHandler

class LanguageSelectionState(
    val pickerState: MutableState<*>,
    val localizationService: StringTable,
    val onDismiss: QuizCallbacks,
    val onExpand: QuizCallbacks,
    val onRetry: QuizCallbacks,
    val onClose: QuizCallbacks,
    val onSelect: SceneClickHandler,
    val onConfirm: SceneClickHandler
) {
    var scrollOffset: Float = 0f
    var scrollIndex: Int = 0

    val languages = mutableStateOf<List<EpisodeListModel>>(emptyList())
    val isSelectButtonEnabled = mutableStateOf(false)
    val isLoading = mutableStateOf(true)
    val isVisible = mutableStateOf(true)
    val isSubmitting = mutableStateOf(false)
    val searchRepository = DialogStateHolder(onRetry)
}
