package app.result

import app.shared.ui.AppError

/**
 * Billing error: the billing service is unavailable or the feature is not supported.
 *
 * @property code Error code, -20 by default.
 * @property message Error message.
 */
data class BillingUnavailableError(
    override val message: String = "billing unavailable",
    override val code: Int = -20,
) : AppError()
