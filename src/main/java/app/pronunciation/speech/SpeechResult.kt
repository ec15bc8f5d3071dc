package app.pronunciation.speech

/**
 * What one pronunciation assessment reports: still evaluating, finished, or failed.
 */
sealed interface SpeechResult
