/*
 * Declares the Retrofit GET endpoints for the season list and the final-quiz data, each taking its
 * query parameters as one map.
 */
package app.reward2

import adventure.JaltaLorNetwork
import adventure.SeasonNetwork
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SeasonsApi {

    @GET("api/v3/seasons")
    suspend fun getSeasons(@QueryMap queryParams: Map<String, String>): List<SeasonNetwork>

    @GET("api/final-quiz")
    suspend fun getJaltaLor(@QueryMap queryParams: Map<String, String>): JaltaLorNetwork
}
