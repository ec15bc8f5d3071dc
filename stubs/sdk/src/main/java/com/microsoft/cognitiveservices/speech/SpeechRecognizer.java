// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. No recognition service is reachable, so every recognition ends with no match: an empty text and
// ResultReason.NoMatch, and no pronunciation assessment.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SpeechRecognizer implements AutoCloseable {
    private final SpeechConfig speechConfig;
    private final AudioConfig audioConfig;
    PronunciationAssessmentConfig pronunciationAssessmentConfig;

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        if (speechConfig == null) throw new NullPointerException("speechConfig");
        this.speechConfig = speechConfig;
        this.audioConfig = audioConfig;
    }

    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        return CompletableFuture.completedFuture(new SpeechRecognitionResult("", ResultReason.NoMatch));
    }

    public Future<Void> startContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public void close() {}
}
