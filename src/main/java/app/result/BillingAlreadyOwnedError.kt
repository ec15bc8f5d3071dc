package app.result

import app.shared.ui.AppError

/**
 * Billing error: the item is already owned.
 *
 * @property code Error code, -23 by default.
 * @property message Error message.
 */
data class BillingAlreadyOwnedError(
    override val message: String = "item already owned",
    override val code: Int = -23,
) : AppError()
