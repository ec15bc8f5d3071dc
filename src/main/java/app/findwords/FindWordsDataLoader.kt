/*
 * Returns the locally stored find-words data only when it is present and not outdated. The row
 * with id 1 is read first. Its version is then compared with the "find_words" entry from the
 * remote list of updatable arcades.
 */
package app.findwords

import app.arcade.data.ArcadeEntityLookup
import app.content.versions.ContentVersionProvider
import app.db.replay.ArcadeDataDb
import app.holder.ServiceHolder

class FindWordsDataLoader(
    private val remoteConfigRepository: ContentVersionProvider,
    private val arcadeSharedPreferencesRepository: ServiceHolder,
    private val arcadeDatabaseRepository: ArcadeEntityLookup
) {

    suspend fun loadFindWordsEntity(): ArcadeDataDb? {
        val arcadeEntity = arcadeDatabaseRepository.findById(1)
        val gameData = arcadeEntity?.gameData
        if (gameData.isNullOrEmpty()) {
            return null
        }
        // Local data is discarded when the remote version is newer
        val list = remoteConfigRepository.remoteConfigService.fetchUpdatableArcades()
        // If there is no remote entry, the version is -1. That is below any stored version of zero
        // or more, so local data is kept.
        val remoteVersion = list.firstOrNull { it.gameName == "find_words" }?.version ?: -1
        val localVersion = arcadeSharedPreferencesRepository.service.context
            .getSharedPreferences("arcade_storage", 0)
            .getInt("find_words_json_version", 1)

        // Example: remote 3 and local 2 give null, so fresh data must be loaded. Remote 2 and
        // local 2 keep the entity. With nothing stored, local counts as 1.
        return if (remoteVersion > localVersion) null else arcadeEntity
    }
}
