package app.shared.ui

/**
 * An error as the app reports it: a numeric [code] and a readable [message]. Each kind of
 * failure (no connection, HTTP errors, billing errors, ...) is its own subclass.
 */
abstract class AppError {
    abstract val code: Int
    abstract val message: String
}
