/*
 * Wraps the pronunciation assessment read from a recognition result as the successful outcome of a
 * session.
 */
package app.pronunciation.speech

import com.microsoft.cognitiveservices.speech.PronunciationAssessmentResult

data class SuccessResult(
    val pronunciationResult: PronunciationAssessmentResult,
) : SpeechResult {
    override fun toString(): String = "Success(pronunciationResult=$pronunciationResult)"
}
