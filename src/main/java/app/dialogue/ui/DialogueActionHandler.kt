/*
 * Runs one dialogue action as a no-argument function, with the action fixed by the id given at
 * construction. Ids 0 and 2 only read view-model state. Every other id goes through handleAction.
 * Id 1 toggles recording. From the RIGHT feedback state it locks the controls and starts a
 * pronunciation flow whose events RecognitionResultHandler turns back into feedback and switch
 * values. From the Recording state it stops the running recognizer instead. Any other feedback
 * value makes id 1 do nothing.
 */
package app.dialogue.ui

import app.audio2.ModeRight
import app.audio2.Recording
import app.media.player.NotPlaying
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Dialogue action chosen by [actionId]: 0 returns the item count, 2 the current feedback state,
 * 1 starts or stops recording, 3 plays the frame audio and any other id plays the recording.
 */
internal class DialogueActionHandler : Function0<Any>{

    private val viewModel: DialogueViewModel
    private val actionId:Int

    constructor(viewModel: DialogueViewModel, actionId:Int) {
        this.viewModel = viewModel
        this.actionId = actionId
    }

    /**
     * handleAction switches on the same id again, so ids 1, 3 and all others return Unit here.
     */
    override operator fun invoke(): Any = when(actionId){
        1-> {
            handleAction()
        }
        0-> viewModel.items.size
        2-> viewModel.feedback.value
        3-> {
            handleAction()
        }
        else -> {
            handleAction()
        }
    }

    internal fun handleAction() { when(actionId){
        1->{
            val item = viewModel.currentItem
            if (item != null) {
                val value = viewModel.feedback.value
                // A new recording only starts from RIGHT, the state RecognitionResultHandler sets
                // after a success or an error.
                if (value == ModeRight.RIGHT) {
                    val frame = item.frame
                    val englishText = frame.englishText
                    // The frame id is used as the recording file name.
                    val recordFileName = frame.id.toString()
                    // Both switches stay off until RecognitionResultHandler sees an error or a
                    // success and turns them back on.
                    viewModel.isRecordingEnabled.value=false
                    viewModel.isEnabled.value=false
                    viewModel.uiState.value= NotPlaying
                    // launchIn ties collection to frameScope, so cancelling that scope also stops
                    // the flow's event handling.
                    viewModel.startPronunciationFlowUseCase(referenceText = englishText, recordFileName = recordFileName)
                        .onEach(RecognitionResultHandler(viewModel)::handle)
                        .launchIn(viewModel.frameScope)
                    // Shows the English reference text while the user records, unless it is
                    // already shown.
                    if (item.displayText.value != frame.englishText) {
                        item.toggleTextLanguage()
                    }
                } else if (value is Recording) {
                    // Stop the running speech recognition
                    val service = viewModel.stopRecordingUseCase.repository.microsoftSpeechService as MicrosoftSpeechServiceImpl
                    // Safe calls skip the stop or close step when the recognizer or listener is
                    // null.
                    service.recognizer?.stopContinuousRecognitionAsync()
                    service.listener?.close()
                }
            }
        }
        // With no current item, nothing plays.
        3->{ viewModel.currentItem?.let { viewModel.playAudio(it.frame.audioDataFilePath,null,null) } }
        else->{ viewModel.currentItem?.let { viewModel.playAudioOnce(it.pronunciationResult.userFilerRecord,null,null) } }
    }}


}
