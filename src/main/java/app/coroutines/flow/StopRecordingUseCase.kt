package app.coroutines.flow

import app.media2.MediaRecorderHolder
import app.recording.RecordAndEvaluateDependencies
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl

/**
 * Stops a running pronunciation recording; its speech service is the one
 * StartPronunciationFlowUseCase records with (the dependency graph builds both over the same
 * RecordAndEvaluateDependencies).
 */
class StopRecordingUseCase(val repository: RecordAndEvaluateDependencies) {

    /**
     * Stops recognition, closes its microphone stream and releases the recorder, as the recording
     * flow's completion step (app.recording.StopRecordingContinuation) does.
     */
    suspend fun execute() {
        val speechService = repository.microsoftSpeechService as MicrosoftSpeechServiceImpl
        speechService.recognizer?.stopContinuousRecognitionAsync()
        speechService.listener?.close()
        speechService.recognizer = null
        speechService.listener = null
        val recorderHolder = repository.audioRecordService as MediaRecorderHolder
        recorderHolder.recorder?.release()
        recorderHolder.recorder = null
    }
}
