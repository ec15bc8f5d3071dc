package app.network.appinfo

import app.appinfo.AppInfoResponseBody

import p50.f_2
import p50.j_2
import p50.u_2

/**
 * The caller passes headers and query parameters as whole maps, so auth is set per request.
 */
interface AppInfoApi {
    @f_2("api/purchases/app-info/")
    suspend fun getAppInfo(
        @j_2 headers: Map<String, String>,
        @u_2 queryParams: Map<String, String>,
    ): AppInfoResponseBody
}
