// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. The settings of a pronunciation assessment, applied to a recognizer.
package com.microsoft.cognitiveservices.speech;

public final class PronunciationAssessmentConfig implements AutoCloseable {
    private final String referenceText;
    private final PronunciationAssessmentGradingSystem gradingSystem;
    private final PronunciationAssessmentGranularity granularity;
    private boolean prosodyAssessment;

    public PronunciationAssessmentConfig(String referenceText, PronunciationAssessmentGradingSystem gradingSystem,
                                         PronunciationAssessmentGranularity granularity) {
        this.referenceText = referenceText;
        this.gradingSystem = gradingSystem;
        this.granularity = granularity;
    }

    public String getReferenceText() {
        return referenceText;
    }

    public void enableProsodyAssessment() {
        prosodyAssessment = true;
    }

    public void applyTo(SpeechRecognizer recognizer) {
        recognizer.pronunciationAssessmentConfig = this;
    }

    @Override
    public void close() {}
}
