package app.shared.ui

import app.result.ForbiddenHttpError
import app.result.NoConnectionError
import app.result.NotFoundHttpError
import app.result.RemoteErrorResult
import app.result.UnauthorizedHttpError
import app.result.UnknownError
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns an exception thrown by a backend call into the error result the callers return: HTTP 401,
 * 403 and 404 get their own errors, any other HTTP status keeps its code, a failed connection is
 * [NoConnectionError] and everything else an [UnknownError] with the exception's message.
 */
fun mapExceptionToError(e: Throwable): RemoteErrorResult = RemoteErrorResult(
    when (e) {
        is HttpException -> when (e.code()) {
            401 -> UnauthorizedHttpError()
            403 -> ForbiddenHttpError()
            404 -> NotFoundHttpError()
            else -> UnknownError(code = e.code(), message = e.message())
        }
        is IOException -> NoConnectionError()
        else -> UnknownError(message = e.message ?: "unknown error")
    }
)

/** [mapExceptionToError] called on the exception itself. */
@JvmName("mapThrowableToError")
fun Throwable.mapExceptionToError(): RemoteErrorResult = mapExceptionToError(this)
