/*
 * Builds the parameterless callbacks the practice screens call: close, the result popup in theory
 * or practice mode, and exit, which with a timer first shows a confirmation popup.
 */
package app.quiz.frames

import app.quiz.exit.ExitConfirmationViewModel
import kotlinx.coroutines.cancel

internal fun PracticeViewModel.closeAction(): () -> Unit = { closePractice() }

internal fun PracticeViewModel.theoryResultAction(): () -> Unit = { showResult(false) }

internal fun PracticeViewModel.practiceResultAction(): () -> Unit = { showResult(true) }

// With a timer running, leaving asks for confirmation first
internal fun PracticeViewModel.exitAction(): () -> Unit = {
    if (hasTimer) {
        state.value = ExitConfirmationState(
            ExitConfirmationViewModel(localizationService, chapterId) {
                // Confirming repeats closePractice's teardown but emits LeavePractice instead of
                // ClosePractice.
                countDownTimer?.cancel()
                scope.cancel()
                events.tryEmit(LeavePractice)
            }
        )
    } else {
        closePractice()
    }
}
