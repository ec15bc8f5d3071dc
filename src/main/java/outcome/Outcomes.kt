package outcome

import app.result.Result

/**
 * The outcomes the download, sync and progress code return; the same results as
 * app.result.Outcomes, plus [completed] for work that ran to its end.
 */
object Outcomes {
    /** Success with nothing to carry. */
    fun success(): Result = app.result.Outcomes.success()

    /** Failure of no more specific kind. */
    fun failure(): Result = app.result.Outcomes.failure()

    /** The work ran to its end; a success with nothing to carry. */
    fun completed(): Result = app.result.Outcomes.success()
}
