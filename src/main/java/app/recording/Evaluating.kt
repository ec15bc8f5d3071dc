/*
 * An outcome that pairs the reference text with the recognised text.
 */
package app.recording

data class Evaluating(val referenceText: String, val recognisedText: String) : PronunciationOutcome
