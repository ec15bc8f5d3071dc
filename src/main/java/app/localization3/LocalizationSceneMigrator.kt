/*
 * Lists the ids of the scenes between the last scene stored as unsupported and the current
 * localization scene. Lookups run in order: language code, localization id, stored scene id, both
 * scenes, then every chapter. Any missing value returns an empty list.
 */
package app.localization3

import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.preferences2.AppSharedPreferencesRepository

class LocalizationSceneMigrator(
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    private val adventureDatabaseRepository: AdventureDatabaseRepository,
    private val remoteConfigRepository: ContentVersionProvider,
) {
    suspend fun getSceneIdsToMigrate(): List<Int> {
        val episodeId = appSharedPreferencesRepository.getLanguageCode() ?: return emptyList()
        val localizationId = remoteConfigRepository.localizationIdForEpisode(episodeId)
            ?.toInt() ?: return emptyList()
        val lastUnsupportedSceneId =
            appSharedPreferencesRepository.sharedPreferences
                .getInt("LAST_UNSUPPORTED_LOCALIZATION_SCENE_ID", -1)
        // -1 is the default when no id was stored, and an equal id would make the range empty
        // anyway.
        if (lastUnsupportedSceneId == -1 || localizationId == lastUnsupportedSceneId) {
            return emptyList()
        }
        val localizationScene =
            adventureDatabaseRepository.getScene(localizationId) ?: return emptyList()
        val lastUnsupportedScene =
            adventureDatabaseRepository.getScene(lastUnsupportedSceneId) ?: return emptyList()
        // Each chapter is checked against both bounds, and the result keeps the order that
        // getChapters returns.
        val chapters = adventureDatabaseRepository.getChapters()
        // scenes from the last unsupported one up to, but not including, the localization scene
        return chapters.filter { it.compareOrderTo(lastUnsupportedScene) >= 0 && it.compareOrderTo(localizationScene) < 0 }
            .map { it.sceneId }
    }
}
