package app.player

import dialogue.frame.OnFrameIdRequired

/**
 * The tap on a STALE bubble moves on at once: the next frame is requested without the delay
 * DelayedNextFrame waits for.
 */
suspend fun SpeakingDialogueViewModel.ContinueAfterTap(viewModel: SpeakingDialogueViewModel) {
    viewModel.eventFlow.emit(OnFrameIdRequired(viewModel.dDialogueView.nextFrameId, null))
}
