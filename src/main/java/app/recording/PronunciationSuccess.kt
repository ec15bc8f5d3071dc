package app.recording

/**
 * Outcome carrying the finished [PronunciationResult] of one evaluation.
 */
data class PronunciationSuccess(val result: PronunciationResult) : PronunciationOutcome
