/*
 * Retrofit GET request for app info, with headers and query parameters supplied by the caller,
 * returning the parsed response body.
 */
package app.network.appinfo

import app.appinfo.AppInfoResponseBody

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface AppInfoApi {
    @GET("api/purchases/app-info/")
    suspend fun getAppInfo(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryParams: Map<String, String>,
    ): AppInfoResponseBody
}
