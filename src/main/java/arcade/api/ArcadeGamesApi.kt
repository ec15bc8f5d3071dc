/*
 * Retrofit API declaring a GET to /api/arcade-games that sends each map entry as a query
 * parameter.
 */
package arcade.api

import arcade.ArcadeDataNetwork
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ArcadeGamesApi {
    @GET("/api/arcade-games")
    suspend fun fetchArcadeGames(
        @QueryMap queryParams: Map<String, String>
    ): ArcadeDataNetwork
}
