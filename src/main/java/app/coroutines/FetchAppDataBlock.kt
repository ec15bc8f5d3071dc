/*
 * Runs the app-data startup sequence as one suspending call. It first runs a fixed series of
 * dependency steps, then checks cached adventure content and localization, and queues background
 * loads on the loading service when either is stale. More steps follow, and the call returns the
 * startup content loader's result. Each step is awaited before the next, and both checks run only
 * when a language code is stored.
 */
package app.coroutines

import app.adventure2.AdventureRepository
import app.adventure2.ContentLoadAction
import app.conversions.downloadStatusOf
import app.download.DownloadStatus
import app.result.Result
import app.shared.AppDependencies
import app.sync3.LoadingType

class FetchAppDataBlock(private val dependencies : AppDependencies) {

    suspend operator fun invoke() : Result {
        dependencies.measurement.apply()
        dependencies.stringsLoader.loadStrings()
        dependencies.initialTask.runTask()
        dependencies.sceneContentSyncer.loadSceneContentUpdates()

        if (dependencies.preferences.getLanguageCode() != null) {
            with (dependencies) {
                val actualContentVersion  = contentVersionProvider.adventureContentVersion()
                // Cached content counts as current when its stored version is at least the
                // provider's; a missing key reads -1, so with a non-negative provider version it
                // counts as stale.
                val isAdventureUpdated = cachePrefs.service.context.getSharedPreferences("main_content_cache_sp", 0).getInt("adventure_content_version", -1) >= actualContentVersion
                val isAdventureDownloaded = downloadStatusOf(cachePrefs.service.context.getSharedPreferences("main_content_cache_sp", 0).getInt("adventure_content_loading_status", -1)) == DownloadStatus.DOWNLOADED_SUCCESSFULLY

                // Only content that is both current and fully downloaded is loaded from the
                // repository at once; in any other case an ADVENTURE load is queued instead.
                if (isAdventureUpdated && isAdventureDownloaded) ContentLoadAction(adventureState as AdventureRepository)()
                else appDataLoadingService.enqueue(LoadingType.ADVENTURE)
            }
        }

        dependencies.arcadeSync.syncArcade()

        if (dependencies.localizationChecker.preferencesRepository.getLanguageCode() != null) {
            val appPreferences = dependencies.localizationChecker.preferencesRepository.appPreferences
            val appVersion = 408L
            val appVersionOnLocalizationUpdate = appPreferences.preferences().getInt("current_app_version_on_localization_update", -1)
            val isAppUpdatedOnLocalizationUpdate = appVersionOnLocalizationUpdate >= appVersion

            val currentLocalizationVersion = appPreferences.preferences().getInt("current_localization_version", -1)
            val newestLocalizationVersion = dependencies.localizationChecker.contentVersionProvider.remoteConfigService.remoteConfig.getLong("localizationVersion").toInt()
            // Localization is queued when the app version stored at the last localization update
            // is below 408, or when the remote version is newer; for example, stored 3 and remote
            // 4 enqueues.
            val isLocalizationUpdated = newestLocalizationVersion <= currentLocalizationVersion

            if (!isAppUpdatedOnLocalizationUpdate || !isLocalizationUpdated)
                dependencies.appDataLoadingService.enqueue(LoadingType.LOCALIZATION)
        }

        dependencies.startupRunner.run()
        dependencies.secondaryTask.runTask()
        dependencies.finalTask.runTask()
        dependencies.contentSync.syncStatuses()

        // Outcomes of the earlier steps do not enter the returned result.
        return dependencies.startupContentLoader.loadStartupContent()
    }
}
