package quiz.ui

import app.pronunciation.state.ClickEvent

/**
 * Handler for throttled UI events
 * Only the presenter event is acted on
 */
class StateEventHandler(private val owner: QuizController) {
    suspend fun handle(state: Any?) {
        when (state) {
            // Compared by equality with the ClickEvent object, not by a type check.
            ClickEvent -> {
                owner.presenter.handleEvent()
            }

            else -> {
            }
        }
    }
}
