package app.scene.sync

import h40.CoroutineScope
import h40.delay

class DelayedHideCoroutine(
    val quizState: QuizState,
    val visibleState: m0.c1_2,
) {

    /**
     * When enabled, this waits 5 s, hides, then calls onTimeout. Otherwise it does nothing.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (quizState.enabled) {
            delay(5000L)
            visibleState.setValue(false)
            quizState.onTimeout.invoke()
        }
    }
}
