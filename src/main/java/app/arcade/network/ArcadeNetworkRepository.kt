package app.arcade.network

import energy.report.EnergyReporter
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import arcade.api.ArcadeGamesApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the data of one arcade game type from /api/arcade-games.
 */
class ArcadeNetworkRepository(
    private val arcadeGamesApi: ArcadeGamesApi,
    val api: EnergyReporter,
) {

    /**
     * The payload of a success is the ArcadeDataNetwork of the game type; any failure, network or
     * parsing, becomes an error Result.
     */
    suspend fun getTypeFastData(arcadeType: String, appLanguage: String): Result {
        return try {
            val data = arcadeGamesApi.fetchArcadeGames(
                mapOf("type" to arcadeType, "lcid" to appLanguage)
            )
            RemoteSuccessResult(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.mapExceptionToError()
        }
    }
}
