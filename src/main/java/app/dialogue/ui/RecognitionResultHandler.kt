/*
 * Turns each event from a pronunciation flow into view-model state. Evaluating sets LEFT and
 * volume updates set Recording. An error or a success turns both switches back on and ends at
 * RIGHT, which lets action 1 start a new recording. A success also stores the item's score.
 */
package app.dialogue.ui

import app.audio2.ModeLeft
import app.audio2.ModeRight
import app.audio2.Recording
import app.recording.PronunciationOutcome
import app.recording.PronunciationSuccess
import app.recording.PronunciationError
import app.recording.Error
import app.recording.Evaluating
import app.recording.RecordingState

/**
 * Maps pronunciation flow events to the dialogue's recording state.
 */
internal class RecognitionResultHandler(
    private val viewModel: DialogueViewModel,
) {
    /**
     * Values of any other type, null included, change nothing.
     */
    suspend fun handle(result: Any?) {
        when (result) {
            is Evaluating -> viewModel.feedback.value = ModeLeft.LEFT
              is PronunciationError, is Error -> {
                  viewModel.isRecordingEnabled.value = true
                  viewModel.isEnabled.value = true
                  viewModel.feedback.value = ModeRight.RIGHT
              }
            is PronunciationSuccess -> {
                viewModel.isRecordingEnabled.value = true
                viewModel.isEnabled.value = true
                // The score is the mean of the three scores, for example (90 + 80 + 70) / 3 = 80.
                // Without a current item, neither the score nor the callback is set.
                viewModel.currentItem?.let { item ->
                    (result.result.accuracyScore + result.result.fluencyScore + result.result.prosodyScore).div(3).let { score ->
                        item.progress.value = score
                        // The optional callback receives the frame and the full result after the
                        // progress is set.
                        viewModel.onFlowEvent?.invoke(item.frame, result.result)
                    }
                }
                viewModel.feedback.value = ModeRight.RIGHT
            }
            is RecordingState -> viewModel.feedback.value = Recording(result.speakingVolume)
        }
    }

}
