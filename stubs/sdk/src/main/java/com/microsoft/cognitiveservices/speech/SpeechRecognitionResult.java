// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. A recognition result: its text and why it ended.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionResult {
    private final String text;
    private final ResultReason reason;

    SpeechRecognitionResult(String text, ResultReason reason) {
        this.text = text;
        this.reason = reason;
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "SpeechRecognitionResult(text=" + text + ", reason=" + reason + ")";
    }
}
