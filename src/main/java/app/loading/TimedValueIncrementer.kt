/*
 * Adds step to the state once per second for owner.difficulty ticks, then emits a lost OnGameEnd.
 */
package app.loading

import androidx.compose.runtime.MutableState
import game.OnGameEnd
import gesture.WordSearchViewModel
import kotlinx.coroutines.delay

class TimedValueIncrementer(
    private val owner: WordSearchViewModel,
    private val stateHolder: MutableState<Float>,
    private val step: Float,
) {
    suspend fun run() {
        // A difficulty of zero or below skips the ticks and emits at once.
        repeat(owner.difficulty) {
            delay(1000L)
            stateHolder.value += step
        }
        owner.subject.emit(OnGameEnd(owner, win = false))
    }
}
