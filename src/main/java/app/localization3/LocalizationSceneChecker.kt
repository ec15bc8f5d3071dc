/*
 * Decides whether a scene is ordered before the scene where localized content starts, and counts
 * any missing data as unsupported. It reads the stored language code, gets the localization scene
 * id for it, then loads both scenes to compare their order.
 */
package app.localization3

import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.preferences2.AppSharedPreferencesRepository

class LocalizationSceneChecker(
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    private val remoteConfigRepository: ContentVersionProvider,
    private val adventureDatabaseRepository: AdventureDatabaseRepository,
) : SceneSupportCheck {
    override suspend fun isUnsupportedScene(sceneId: Int): Boolean {
        val episodeId = appSharedPreferencesRepository.getLanguageCode() ?: return true
        val localizationId = remoteConfigRepository.localizationIdForEpisode(episodeId)?.toInt()
            ?: return true
        val scene = adventureDatabaseRepository.getScene(sceneId) ?: return true
        val localizationScene = adventureDatabaseRepository.getScene(localizationId) ?: return true
        // A negative comparison means the scene comes earlier, so it is unsupported.
        return scene.compareOrderTo(localizationScene) < 0
    }
}
