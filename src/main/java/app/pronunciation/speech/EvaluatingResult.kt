/*
 * Holds the reference and recognised text, sent after recognition and before the assessment
 * outcome.
 */
package app.pronunciation.speech

data class EvaluatingResult(
    val referenceText: String,
    val recognisedText: String,
) : SpeechResult {
    override fun toString(): String = "Evaluating(referenceText=$referenceText, recognisedText=$recognisedText)"
}
