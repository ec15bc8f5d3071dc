/*
 * Tears down recording resources after a flow. invoke builds a fresh instance bound to the given
 * continuation and runs its invokeSuspend immediately. invokeSuspend stops continuous recognition
 * on the speech service's recognizer, closes its microphone stream and releases the MediaRecorder.
 * It then nulls each reference, so a repeated run finds nothing to stop, close or release. It
 * returns Unit without suspending.
 */
package app.recording;

import android.media.MediaRecorder;

import app.media2.MediaRecorderHolder;

import app.pronunciation.speech.MicrophoneAudioStream;

import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class StopRecordingContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final RecordAndEvaluateDependencies recordingService;

    public StopRecordingContinuation(RecordAndEvaluateDependencies recordingService, Continuation completion) {
        super(3, completion);
        this.recordingService = recordingService;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector typedCollector = (FlowCollector) collector;
        Throwable typedThrowable = (Throwable) throwable;
        Continuation typedContinuation = (Continuation) continuation;
        // The casts check the argument types. The collector and throwable are not passed on, so
        // cleanup runs the same way whatever throwable arrives.
        return new StopRecordingContinuation(recordingService, typedContinuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, before any resource is touched.
        ResultKt.throwOnFailure(result);
        RecordAndEvaluateDependencies dependencies = this.recordingService;
        // The casts require the concrete MicrosoftSpeechServiceImpl and MediaRecorderHolder types.
        // Any other implementation makes this step throw ClassCastException.
        MicrosoftSpeechServiceImpl speechService = (MicrosoftSpeechServiceImpl) dependencies.microsoftSpeechService;
        SpeechRecognizer recognizer = speechService.recognizer;
        if (recognizer != null) {
            // The stop request is asynchronous and is not awaited, so closing the stream follows
            // immediately.
            recognizer.stopContinuousRecognitionAsync();
        }
        MicrophoneAudioStream audioStream = speechService.listener;
        if (audioStream != null) {
            audioStream.close();
        }
        // Clearing both fields after the stop and close lets a later teardown skip those calls.
        speechService.recognizer = null;
        speechService.listener = null;
        MediaRecorderHolder recorderHolder = (MediaRecorderHolder) dependencies.audioRecordService;
        MediaRecorder recorder = recorderHolder.recorder;
        if (recorder != null) {
            // A released MediaRecorder cannot be used again, which is why the holder's reference
            // is cleared right after.
            recorder.release();
        }
        recorderHolder.recorder = null;
        return Unit.INSTANCE;
    }
}
