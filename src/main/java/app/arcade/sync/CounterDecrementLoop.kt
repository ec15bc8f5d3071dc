/*
 * Counts ArcadeRepository.remainingPolls down by one each second, starting after a one-second
 * wait; socket updates overwrite it.
 */
package app.arcade.sync

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Wait duration to decrement the [ArcadeRepository.remainingPolls]. */
private const val ARCADE_DECREMENT_POLLS_DELAY = 1000L

class CounterDecrementLoop(val repository: ArcadeRepository) {

    suspend fun invoke() {
        delay(ARCADE_DECREMENT_POLLS_DELAY)
        while (true) {
            val remaining = repository.remainingPolls.value
            if (remaining > 0) {
                // The check is repeated inside update, so a value that changed to zero in the
                // meantime never goes negative.
                repository.remainingPolls.update { current -> if (current > 0) current - 1 else current }
            }
            delay(ARCADE_DECREMENT_POLLS_DELAY)
        }
    }
}
