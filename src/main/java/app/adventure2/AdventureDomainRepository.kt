package app.adventure2

import app.result.Result

/**
 * The adventure content as the server serves it: ContentSyncRepository downloads a season's final
 * quiz and stores it.
 */
interface AdventureDomainRepository {
    suspend fun downloadJaltaLor(seasonId: Int): Result
}
