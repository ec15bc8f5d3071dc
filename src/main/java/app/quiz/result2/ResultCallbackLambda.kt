/*
 * Runs one result callback chosen by mode: 0 exits, 1 retries, and any other value goes to the
 * next question.
 */
package app.quiz.result2

class ResultCallbackLambda(
    val state: JaltaLorState,
    val mode: Int
) {
    fun runCallback() {
        when (mode) {
            0 -> state.onExit()
            1 -> state.onRetry()
            else -> state.onNextQuestion()
        }

    }
}
