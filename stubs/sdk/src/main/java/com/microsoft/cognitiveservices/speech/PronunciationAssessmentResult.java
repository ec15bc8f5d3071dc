// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. The scores of a pronunciation assessment. A result without an assessment (every result of the
// stand-in recognizer) gives null, as the real fromResult does.
package com.microsoft.cognitiveservices.speech;

public final class PronunciationAssessmentResult {
    private final Double accuracyScore;
    private final Double pronunciationScore;
    private final Double completenessScore;
    private final Double fluencyScore;
    private final Double prosodyScore;

    private PronunciationAssessmentResult(Double accuracy, Double pronunciation, Double completeness,
                                          Double fluency, Double prosody) {
        this.accuracyScore = accuracy;
        this.pronunciationScore = pronunciation;
        this.completenessScore = completeness;
        this.fluencyScore = fluency;
        this.prosodyScore = prosody;
    }

    public static PronunciationAssessmentResult fromResult(SpeechRecognitionResult result) {
        // Only a recognized-speech result could carry assessment data, and the stand-in recognizer
        // produces none.
        return null;
    }

    public Double getAccuracyScore() { return accuracyScore; }

    public Double getPronunciationScore() { return pronunciationScore; }

    public Double getCompletenessScore() { return completenessScore; }

    public Double getFluencyScore() { return fluencyScore; }

    public Double getProsodyScore() { return prosodyScore; }
}
