package quiz.ui

import app.scene.state2.DialogueResult

/**
 * Passes a new state to the presenter
 */
class QuizStateSyncAction(private val owner: QuizController) {
    /**
     * Applies no check; every state reaches the presenter as given.
     */
    suspend fun run(state: DialogueResult) {
        owner.presenter.updateState(state)
    }
}
