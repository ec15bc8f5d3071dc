/*
 * Wraps an AppError as the failure outcome of a speech session.
 */
package app.pronunciation.speech

import app.shared.ui.AppError

data class ErrorResult(
    val error: AppError,
) : SpeechResult {
    override fun toString(): String = "Error(error=$error)"
}
