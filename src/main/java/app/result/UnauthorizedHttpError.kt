package app.result

import app.shared.ui.AppError

/**
 * HTTP 401 from the backend: the session is not authorised.
 *
 * @property code Error code, 401 by default.
 * @property message Error message.
 */
data class UnauthorizedHttpError(
    override val code: Int = 401,
    override val message: String = "unauthorized",
) : AppError()
