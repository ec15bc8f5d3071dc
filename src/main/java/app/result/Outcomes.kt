package app.result

/** Ready-made results for the common cases. */
object Outcomes {
    /** Success with nothing to carry. */
    fun success(): Result = RemoteSuccessResult(Unit)

    /** Failure of no more specific kind. */
    fun failure(): Result = RemoteErrorResult(UnknownError())

    /** The generic error result, the same as [failure]. */
    fun genericError(): Result = failure()

    /**
     * Nothing came back or nothing was started (a scene already up to date, an empty batch): no
     * failure, so a loading step that had nothing to do lets the queue go on.
     */
    fun empty(): Result = RemoteSuccessResult(Unit)

    /** The thing asked for does not exist: a failure carrying NotFoundHttpError. */
    fun notFound(): Result = RemoteErrorResult(NotFoundHttpError())
}
