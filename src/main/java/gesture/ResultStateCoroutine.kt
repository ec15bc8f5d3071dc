/*
 * CORRECT stays set, while WRONG shows for 1500 ms before resetting to EMPTY, and the caller
 * waits.
 */
package gesture

import kotlinx.coroutines.delay

suspend fun runResultState(correct: Boolean, viewModel: WordSearchViewModel) {
    if (correct) {
        viewModel.mode.value = FeedbackState.CORRECT
    } else {
        viewModel.mode.value = FeedbackState.WRONG
        delay(1500)
        viewModel.mode.value = FeedbackState.EMPTY
    }
}
