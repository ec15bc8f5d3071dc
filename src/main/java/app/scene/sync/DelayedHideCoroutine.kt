/*
 * Suspends for five seconds when quizState.enabled is set, then hides through visibleState before
 * calling onTimeout; when disabled it returns at once.
 */
package app.scene.sync

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedHideCoroutine(
    val quizState: QuizState,
    val visibleState: MutableState<Boolean>,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (quizState.enabled) {
            delay(5000L)
            visibleState.value = false
            quizState.onTimeout.invoke()
        }
    }
}
