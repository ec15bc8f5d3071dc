package app.recording

import app.shared.ui.AppError

/**
 * Outcome wrapping the [AppError] that ended recording or evaluation.
 */
data class PronunciationError(val error: AppError) : PronunciationOutcome
