package app.result

/** Ready-made results for the common cases. */
object Outcomes {
    /** Success with nothing to carry. */
    fun success(): Result = RemoteSuccessResult(Unit)

    /** Failure of no more specific kind. */
    fun failure(): Result = RemoteErrorResult(UnknownError())

    /** The generic error result, the same as [failure]. */
    fun genericError(): Result = failure()

    /** Nothing came back or nothing was started: a failure carrying EmptyDataError. */
    fun empty(): Result = RemoteErrorResult(EmptyDataError())

    /** The thing asked for does not exist: a failure carrying NotFoundHttpError. */
    fun notFound(): Result = RemoteErrorResult(NotFoundHttpError())
}
