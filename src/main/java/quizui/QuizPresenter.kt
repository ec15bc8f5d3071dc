package quizui

import androidx.compose.runtime.MutableState
import app.scene.SceneContentItem
import app.scene.state2.DialogueResult
import localization.StringTable
import sceneui.SceneItemState

/**
 * Presenter of the quiz chapter screen: holds its state and the callbacks the screen's clicks go
 * to (QuizController wires them to QuizCallbacks and SceneClickHandler).
 */
class QuizPresenter(
    loading: MutableState<Boolean>,
    val localizationService: StringTable,
    val onToggle: (Boolean) -> Unit,
    val onChapterClick: (Int) -> Unit,
    val onJaltaLor: ((Boolean) -> Unit) -> Unit,
    val onTitle: (String) -> Unit,
    val onSceneClick: (SceneItemState, (Boolean) -> Unit) -> Unit,
    val onQuizChapterClick: (SceneContentItem, (Boolean) -> Unit) -> Unit,
) {
    val state = QuizPresenterState(loading)

    fun isLoading(): Boolean = state.loading.value

    /**
     * Keeps the final quiz state as given.
     */
    suspend fun updateState(state: DialogueResult) {
        this.state.quizState.value = state
    }

    /**
     * The screen's button event opens the final quiz; onToggle shows the loading state until the
     * quiz is opened.
     */
    suspend fun handleEvent() {
        onJaltaLor(onToggle)
    }
}
