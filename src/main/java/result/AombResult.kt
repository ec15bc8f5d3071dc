package result

import app.shared.ui.AppError

/** Result of downloading or saving a file: the saved name or stream on success, else the error. */
sealed class AombResult {
    data class Success(val data: Any?) : AombResult()
    data class Error(val error: AppError) : AombResult()
}
