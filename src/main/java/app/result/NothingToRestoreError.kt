package app.result

import app.shared.ui.AppError

/**
 * Error reported when a purchase restore finds no purchase.
 *
 * @property code Error code, -4 by default.
 * @property message Error message.
 */
data class NothingToRestoreError(
    override val message: String = "nothing to restore",
    override val code: Int = -4,
) : AppError()
