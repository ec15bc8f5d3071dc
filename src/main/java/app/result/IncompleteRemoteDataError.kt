package app.result

import app.shared.ui.AppError

/**
 * Error reported when an item from the backend lacks fields the app needs.
 *
 * @property what What was missing, kept as the message.
 * @property code Error code, -10 by default.
 */
data class IncompleteRemoteDataError(
    val what: String = "incomplete remote data",
    override val code: Int = -10,
) : AppError() {
    override val message: String get() = what
}
