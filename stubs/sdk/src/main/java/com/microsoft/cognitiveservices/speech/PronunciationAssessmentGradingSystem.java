// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk), which no registry
// serves here. The score scale of a pronunciation assessment.
package com.microsoft.cognitiveservices.speech;

public enum PronunciationAssessmentGradingSystem {
    FivePoint, HundredMark
}
