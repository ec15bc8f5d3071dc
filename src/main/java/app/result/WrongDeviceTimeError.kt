package app.result

import app.shared.ui.AppError

/**
 * Error reported when the device time is wrong.
 *
 * @property code Error code, -11 by default.
 * @property message Error message.
 */
data class WrongDeviceTimeError internal constructor(
    override val code: Int = -11,
    override val message: String = "wrong device time error",
) : AppError()
