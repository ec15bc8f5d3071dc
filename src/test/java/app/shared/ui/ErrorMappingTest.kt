/*
 * Checks mapExceptionToError against Retrofit HTTP failures, an IOException, and any other
 * exception, both as a plain call and as an extension.
 */
package app.shared.ui

import app.result.ForbiddenHttpError
import app.result.NoConnectionError
import app.result.NotFoundHttpError
import app.result.UnauthorizedHttpError
import app.result.UnknownError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

// mapExceptionToError: HTTP 401/403/404 get the app's own errors, other statuses keep their code, a
// failed connection is NoConnectionError, anything else UnknownError with its message.
class ErrorMappingTest {
    /**
     * Builds a real HttpException from an error Response with a fixed "{}" body, so only the
     * status code differs between cases.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody()))

    @Test
    fun mapsBackendFailuresToAppErrors() {
        assertEquals(UnauthorizedHttpError(), mapExceptionToError(http(401)).error)
        assertEquals(ForbiddenHttpError(), mapExceptionToError(http(403)).error)
        assertEquals(NotFoundHttpError(), mapExceptionToError(http(404)).error)
        // For 500 only the kept status code is checked, not the error's type.
        assertEquals(500, mapExceptionToError(http(500)).error.code)
        assertEquals(NoConnectionError(), mapExceptionToError(IOException("refused")).error)
        // This is the extension form of the same mapping, and the exception's message is carried
        // into UnknownError.
        assertEquals(UnknownError(message = "boom"), IllegalStateException("boom").mapExceptionToError().error)
    }
}
