package app.result

import app.shared.ui.AppError

/**
 * Error reported when the remote config could not be initialised.
 *
 * @property code Error code, -9 by default.
 * @property message Error message.
 */
data class RemoteConfigInitialisationError(
    override val message: String = "remote config init error",
    override val code: Int = -9,
) : AppError()
