package gesture

import kotlinx.coroutines.delay

suspend fun runResultState(correct: Boolean, viewModel: WordSearchViewModel) {
    if (correct) {
        viewModel.feedback.value = FeedbackState.CORRECT
    } else {
        viewModel.feedback.value = FeedbackState.WRONG
        // Only a wrong answer clears itself after 1500 ms; correct stays.
        delay(1500)
        viewModel.feedback.value = FeedbackState.EMPTY
    }
}
