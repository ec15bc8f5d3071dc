/*
 * Waits delayMillis, then emits a request for the frame's nextFrameId on the view model's event
 * flow.
 */
package app.player

import dialogue.frame.OnFrameIdRequired
import kotlinx.coroutines.delay

suspend fun SpeakingDialogueViewModel.DelayedNextFrame(delayMillis: Long, viewModel: SpeakingDialogueViewModel) {
    delay(delayMillis)
    viewModel.eventFlow.emit(OnFrameIdRequired(viewModel.dDialogueView.nextFrameId, null))
}
