package app.shared.ui

import app.result.Outcomes
import app.result.RemoteSuccessResult
import app.result.Result

/**
 * The first success of a batch of results, or Outcomes.empty() when none succeeded (or the batch
 * was empty).
 */
fun List<Result>.findFirstSuccessOrEmpty(): Result =
    firstOrNull { it is RemoteSuccessResult } ?: Outcomes.empty()
