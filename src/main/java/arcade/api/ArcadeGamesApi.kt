package arcade.api

import arcade.ArcadeDataNetwork
import p50.f_2
import p50.u_2

/**
 * Callers supply queryParams for each request to /api/arcade-games, and the response is parsed
 * into ArcadeDataNetwork.
 */
interface ArcadeGamesApi {
    @f_2("/api/arcade-games")
    suspend fun fetchArcadeGames(
        @u_2 queryParams: Map<String, String>
    ): ArcadeDataNetwork
}
