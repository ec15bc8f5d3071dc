package app.result

import app.shared.ui.AppError

/**
 * Error reported when the device has no internet connection.
 *
 * @property code Error code, -2 by default.
 * @property message Error message.
 */
data class NoConnectionError(
    override val code: Int = -2,
    override val message: String = "no internet connection",
) : AppError()
