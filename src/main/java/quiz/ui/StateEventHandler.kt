package quiz.ui

import quizstate.QuizPresenterEvent
import quizstate.QuizUiEvent

/**
 * Handler for throttled UI events
 * Only the presenter event is acted on
 */
class StateEventHandler(private val owner: QuizController) {
    suspend fun handle(state: QuizUiEvent) {
        when (state) {
            // Compared by equality with the QuizPresenterEvent object, not by a type check.
            QuizPresenterEvent -> {
                owner.presenter.handleEvent()
            }

            else -> {
            }
        }
    }
}
