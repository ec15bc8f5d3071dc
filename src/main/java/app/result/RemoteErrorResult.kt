package app.result

import app.shared.ui.AppError

/**
 * Failed [Result]; [error] tells what went wrong (no connection, an HTTP error, empty data, ...).
 */
data class RemoteErrorResult(@JvmField val error: AppError) : Result()
