package app.result

import app.shared.ui.AppError

/**
 * Error reported when a call succeeded but brought back no data.
 *
 * @property code Error code, -3 by default.
 * @property message Error message.
 */
data class EmptyDataError(
    override val message: String = "empty data error",
    override val code: Int = -3,
) : AppError()
