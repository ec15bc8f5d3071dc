package app.result

import app.shared.ui.AppError

/**
 * HTTP 404 from the backend.
 *
 * @property code Error code, 404 by default.
 * @property message Error message.
 */
data class NotFoundHttpError(
    override val code: Int = 404,
    override val message: String = "not found",
) : AppError()
