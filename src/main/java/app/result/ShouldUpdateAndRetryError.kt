package app.result

import app.shared.ui.AppError

/**
 * Error reported when local products are stale: update them and try again.
 *
 * @property code Error code, -5 by default.
 * @property message Error message.
 */
data class ShouldUpdateAndRetryError(
    override val message: String = "should update and retry",
    override val code: Int = -5,
) : AppError()
