package app.result

import app.shared.ui.AppError

/**
 * HTTP 403 from the backend.
 *
 * @property code Error code, 403 by default.
 * @property message Error message.
 */
data class ForbiddenHttpError(
    override val code: Int = 403,
    override val message: String = "forbidden",
) : AppError()
