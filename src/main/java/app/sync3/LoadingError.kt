/*
 * State for a failed load, holding the error and a retry callback.
 */
package app.sync3

import app.shared.ui.AppError

data class LoadingError(
    val error: AppError,
    val retryAction: () -> Unit
): LoadingState()
