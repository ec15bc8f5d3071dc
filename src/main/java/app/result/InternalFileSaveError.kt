package app.result

import app.shared.ui.AppError

/**
 * Error reported when a downloaded file could not be saved.
 *
 * @property code Error code, -8 by default.
 * @property message Error message.
 */
data class InternalFileSaveError @JvmOverloads constructor(
    override val message: String = "internal file save error",
    override val code: Int = -8,
) : AppError()
