/*
 * Checks the current season's progress and, past a completion threshold, makes sure the season's
 * JaltaLor content is stored at the expected version. Season state comes from the state service,
 * the stored copy from the database repository and the expected version from the version provider.
 * Any download goes through the domain repository.
 */
package app.adventure

import app.adventure2.AdventureDomainRepository
import app.adventure2.AdventureStateService
import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository

class AdventureReminderUseCase(
    val adventureStateService: AdventureStateService,
    val adventureDomainRepository: AdventureDomainRepository,
    val adventureDatabaseRepository: AdventureDatabaseRepository,
    val remoteConfigRepository: ContentVersionProvider,
) {

    // Once more than 10 episodes are completed, downloads the season's final quiz
    // when it is not stored yet or the stored copy is outdated.
    suspend fun notifyIfCardsDue() {

        // Without a current season there is nothing to check.
        val currentSeason = adventureStateService.currentSeason() ?: return
        val completedEpisodes = currentSeason.episodes.filter { it.completionStatus.value.isCompleted() }

        // The count must be strictly above 10, so a season with exactly 10 completed episodes
        // returns here without any lookup.
        val predicate = completedEpisodes.size > 10
        if (!predicate) {
            return
        }

        val seasonId = currentSeason.id

        val query =
            adventureDatabaseRepository.getJaltaLorBySeason(seasonId)
        // The version lookup uses query.id, not seasonId; a stored version 3 against an expected 4
        // triggers the download, while equal versions do not.
        if (query == null || query.contentVersion < remoteConfigRepository.jaltaLorVersion(query.id)) {
            adventureDomainRepository.downloadJaltaLor(seasonId)
        }
    }

}
