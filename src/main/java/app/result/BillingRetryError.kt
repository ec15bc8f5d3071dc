package app.result

import app.shared.ui.AppError

/**
 * Billing error that may go away when the call is retried.
 *
 * @property code Error code, -21 by default.
 * @property message Error message.
 */
data class BillingRetryError(
    override val message: String = "billing retry error",
    override val code: Int = -21,
) : AppError()
