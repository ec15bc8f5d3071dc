package app.result

import app.shared.ui.AppError

/**
 * Billing error: the user canceled the purchase.
 *
 * @property code Error code, -22 by default.
 * @property message Error message.
 */
data class BillingPurchaseCanceledError(
    override val message: String = "purchase canceled",
    override val code: Int = -22,
) : AppError()
