package app.player

import app.audio2.ModeLeft
import app.audio2.ModeRight
import app.audio2.Recording
import app.recording.Error
import app.recording.Evaluating
import app.recording.PronunciationError
import app.recording.PronunciationSuccess
import app.recording.RecordingState
import app.recording.Success
import dialogue.ResultReady

/**
 * One update of the pronunciation check a speaking frame started: while the player speaks the
 * record button shows the volume (Recording, where a press stops the recording); while it is
 * evaluated the button waits (LEFT); a result or an error brings it back to RIGHT, where the next
 * press records again. A result is sent to the dialogue as ResultReady for this frame.
 */
suspend fun SpeakingDialogueViewModel.HandlePronunciationUpdate(viewModel: SpeakingDialogueViewModel, update: Any?) {
    when (update) {
        is RecordingState -> viewModel.recordingState.value = Recording(update.speakingVolume)
        is Evaluating -> viewModel.recordingState.value = ModeLeft.LEFT
        is PronunciationError, is Error -> viewModel.recordingState.value = ModeRight.RIGHT
        is PronunciationSuccess -> {
            viewModel.recordingState.value = ModeRight.RIGHT
            viewModel.eventFlow.emit(ResultReady(viewModel.dDialogueView, update.result))
        }
        is Success -> {
            viewModel.recordingState.value = ModeRight.RIGHT
            viewModel.eventFlow.emit(ResultReady(viewModel.dDialogueView, update.pronunciationResult))
        }
    }
}
