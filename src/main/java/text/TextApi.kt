/*
 * Fetches text as a raw response body, built from caller-supplied query parameters.
 */
package text

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TextApi {

    @GET("api/v2/text")
    suspend fun fetchText(@QueryMap queryParams: Map<String, String>): ResponseBody

}
