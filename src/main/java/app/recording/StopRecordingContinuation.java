package app.recording;

import android.media.MediaRecorder;

import app.media2.MediaRecorderHolder;

import app.pronunciation.speech.MicrophoneAudioStream;

import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;

import kotlin.ResultKt;

import kotlin.Unit;

public final class StopRecordingContinuation extends j10.i_2 implements q10.l_2 {

    public final RecordAndEvaluateDependencies recordingService;

    public StopRecordingContinuation(RecordAndEvaluateDependencies recordingService, h10.a_2 completion) {
        super(3, completion);
        this.recordingService = recordingService;
    }

    /**
     * Arguments are cast to their expected types. A wrong type throws ClassCastException before
     * any cleanup runs.
     */
    @Override
    public final Object c(Object collector, Object throwable, Object continuation) {
        k40.g_2 typedCollector = (k40.g_2) collector;
        Throwable typedThrowable = (Throwable) throwable;
        h10.a_2 typedContinuation = (h10.a_2) continuation;
        return new StopRecordingContinuation(recordingService, typedContinuation).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RecordAndEvaluateDependencies dependencies = this.recordingService;
        MicrosoftSpeechServiceImpl speechService = (MicrosoftSpeechServiceImpl) dependencies.microsoftSpeechService;
        SpeechRecognizer recognizer = speechService.recognizer;
        // Recognition stops before its audio stream is closed, so the recognizer is not left
        // reading a closed stream.
        if (recognizer != null) {
            recognizer.stopContinuousRecognitionAsync();
        }
        MicrophoneAudioStream audioStream = speechService.listener;
        if (audioStream != null) {
            audioStream.close();
        }
        // Clearing both references means a second run finds nulls and skips stopping and closing
        // again.
        speechService.recognizer = null;
        speechService.listener = null;
        MediaRecorderHolder recorderHolder = (MediaRecorderHolder) dependencies.audioRecordService;
        MediaRecorder recorder = recorderHolder.recorder;
        // The recorder is released and then cleared, so repeated calls never release the same
        // recorder twice.
        if (recorder != null) {
            recorder.release();
        }
        recorderHolder.recorder = null;
        return Unit.a;
    }
}
