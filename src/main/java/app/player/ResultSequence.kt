package app.player

import app.recording.PronunciationResult
import dialogue.ResultReady
import dialogue.frame.OnFrameIdRequired

/**
 * The result step of a speaking frame, as EmitDialogueFrameAction spells it out: hands this
 * frame's pronunciation result to the dialogue and asks for the next frame. The dialogue takes
 * results as ResultReady (as HandlePronunciationUpdate sends them), so the result goes there and
 * the frame request carries no payload. The frame is read when this runs.
 */
suspend fun SpeakingDialogueViewModel.ResultSequence(viewModel: SpeakingDialogueViewModel, result: PronunciationResult) {
    viewModel.eventFlow.emit(ResultReady(viewModel.dDialogueView, result))
    viewModel.eventFlow.emit(OnFrameIdRequired(viewModel.dDialogueView.nextFrameId, null))
}
