package common

import app.result.Outcomes
import app.result.RemoteErrorResult
import result.Result

/**
 * Combines the results of steps that ran side by side: the first error if any step failed,
 * otherwise a success.
 */
fun List<Result>.combineResults(): Result = firstOrNull { it is RemoteErrorResult } ?: Outcomes.success()
