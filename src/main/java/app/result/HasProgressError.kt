package app.result

import app.shared.ui.AppError

/**
 * Error reported when the account already holds progress.
 *
 * @property code Error code, -7 by default.
 * @property message Error message.
 */
data class HasProgressError(
    override val message: String = "user has progress",
    override val code: Int = -7,
) : AppError()
