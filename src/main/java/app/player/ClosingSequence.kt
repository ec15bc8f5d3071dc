/*
 * Closes a speaking frame: marks the bubble CLOSING, switches recording to ALTERNATE, waits, then
 * launches ResultSequence on the view model's coroutine scope and marks pronunciation completed.
 */
package app.player

import app.audio2.ModeLeft
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.recording.PronunciationResult

suspend fun SpeakingDialogueViewModel.ClosingSequence(viewModel: SpeakingDialogueViewModel, sessionSource: PronunciationResult) {
    viewModel.bubbleState.value = BubbleState.CLOSING
    delay(500L)
    viewModel.recordingState.value = ModeLeft.ALTERNATE
    // Wait longer while the pronunciation step is not completed yet
    delay(if (viewModel.pronunciationState.value != CompletedState.instance) 2500L else 500L)
    // Set again after the waits, which can run for up to three seconds.
    viewModel.bubbleState.value = BubbleState.CLOSING
    viewModel.coroutineScope.launch { ResultSequence(viewModel, sessionSource) }
    viewModel.pronunciationState.value = CompletedState.instance
}
