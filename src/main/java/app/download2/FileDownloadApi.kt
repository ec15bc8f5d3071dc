/*
 * Declares two streaming GET endpoints: one for the fixed music path, and one that takes any
 * absolute or relative URL through @Url.
 */
package app.download2

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    @GET("/api/music")
    @Streaming
    suspend fun fetchMusic(): Response<ResponseBody>

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
