/*
 * An outcome wrapping an AppError, emitted when the recorder cannot be initialised.
 */
package app.recording

import app.shared.ui.AppError

data class Error(val error: AppError) : PronunciationOutcome
