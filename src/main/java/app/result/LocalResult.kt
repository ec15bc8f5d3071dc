package app.result

import app.shared.ui.AppError

/**
 * State of local work as a screen shows it: still loading ([LoadingResult]), done
 * ([LocalSuccessResult]) or failed ([LocalErrorResult]).
 */
abstract class LocalResult

/** The work is still running. */
abstract class LoadingResult : LocalResult()

/** The work finished; [data] is what it produced. */
data class LocalSuccessResult(@JvmField val data: Any?) : LocalResult()

/** The work failed with [error]. */
data class LocalErrorResult(@JvmField val error: AppError) : LocalResult()
