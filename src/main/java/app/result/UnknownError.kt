package app.result

import app.shared.ui.AppError

/**
 * Error reported when a failure has no more specific kind.
 *
 * @property code Error code, -1 by default.
 * @property message Error message.
 */
data class UnknownError(
    override val code: Int = -1,
    override val message: String = "unknown error",
) : AppError()
