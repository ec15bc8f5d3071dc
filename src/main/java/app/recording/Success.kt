/*
 * An outcome that carries the PronunciationResult of a completed evaluation.
 */
package app.recording

data class Success(val pronunciationResult: PronunciationResult) : PronunciationOutcome
