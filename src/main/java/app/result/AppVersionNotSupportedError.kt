package app.result

import app.shared.ui.AppError

/**
 * Error reported when the backend no longer supports this app version.
 *
 * @property code Error code, -6 by default.
 * @property message Error message.
 */
data class AppVersionNotSupportedError(
    override val message: String = "app version not supported",
    override val code: Int = -6,
) : AppError()
