/*
 * Waits two seconds and then sets state.ready, which hides the result illustration.
 */
package quiz.result

import kotlinx.coroutines.delay

class RevealDelayCoroutine(
    private val state: QuizResultState
) {
    suspend fun run() {
        delay(2000L)
        state.ready.value = true
    }
}
