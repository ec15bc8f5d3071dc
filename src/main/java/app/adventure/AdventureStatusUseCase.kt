/*
 * Returns a season's detail, preferring the copy the state service already holds and downloading
 * JaltaLor content only when none is found. After a successful download the detail is read again
 * from the state service, so success depends on the download filling that service.
 */
package app.adventure

import app.adventure2.AdventureDomainRepository
import app.adventure2.AdventureStateService
import app.result.Outcomes
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result

class AdventureStatusUseCase(
    val adventureDomainRepository: AdventureDomainRepository,
    val adventureStateService: AdventureStateService,
) {

    suspend fun getAdventureStatus(seasonId: Int): Result {
        val localSeason = adventureStateService.findSeasonDetail(seasonId)
        if (localSeason != null) {
            return RemoteSuccessResult(localSeason)
        }
        // A download error result is returned unchanged.
        val result = adventureDomainRepository.downloadJaltaLor(seasonId)
        return when (result) {
            is RemoteSuccessResult -> {
                val updatedSeason = adventureStateService.findSeasonDetail(seasonId)
                // If the season is still missing after a successful download, a generic error is
                // returned instead.
                if (updatedSeason != null) RemoteSuccessResult(updatedSeason) else Outcomes.genericError()
            }

            is RemoteErrorResult -> result
        }
    }

}
