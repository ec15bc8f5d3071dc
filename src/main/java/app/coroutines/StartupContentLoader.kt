/*
 * Chooses the startup content to fetch from two stored states: whether the languages list needs
 * fetching, and whether adventure content has any recorded download status. With both set,
 * languages are fetched first and progress is synced only after that succeeds. With only one set,
 * just that fetch runs. With neither set, success is returned.
 */
package app.coroutines

import app.content.status.ContentStatusChecker
import app.conversions.downloadStatusOf
import app.download.DownloadStatus
import app.language2.LanguageSaver
import app.result.Outcomes
import app.language2.FetchLanguagesCoroutine
import app.preferences.PrefsServiceHolder
import app.progress.tracking.ProgressSyncUseCase
import app.result.RemoteSuccessResult
import app.result.Result
import app.sync3.AppDataLoadingService
import app.sync3.LoadingType

class StartupContentLoader(
    private val contentRepository : LanguageSaver,
    private val contentFetcher: ProgressSyncUseCase,
    private val languageManager : ContentStatusChecker,
    private val adventureSharedPreferencesRepository: PrefsServiceHolder,
    private val appDataLoadingService : AppDataLoadingService
) {

    suspend fun loadStartupContent() : Result {
        val languagesVersion = languageManager.contentVersionProvider.languagesListVersion()
        val currentLanguagesVersion = languageManager.preferencesRepository.appPreferences.preferences().getInt("current_languages_list_version", -1)
        val languagesDownloadStatus = downloadStatusOf(languageManager.preferencesRepository.appPreferences.preferences().getInt("languages_downloaded_status", -1))
        // A fetch is needed even at equal versions if the list is not fully downloaded; for
        // example, remote 5, stored 5 and a failed status still gives true.
        val isNewLanguagesVersionAvaialble = languagesVersion > currentLanguagesVersion || languagesDownloadStatus != DownloadStatus.DOWNLOADED_SUCCESSFULLY
        val adventureDownloadStatus = downloadStatusOf(adventureSharedPreferencesRepository.service.context.getSharedPreferences("main_content_cache_sp", 0).getInt("adventure_content_loading_status", -1))
        // Any status other than UNKNOWN counts, so failed or unfinished downloads also trigger a
        // sync.
        val isAdventurePartiallyLoaded = adventureDownloadStatus != DownloadStatus.UNKNOWN

        if (isNewLanguagesVersionAvaialble && isAdventurePartiallyLoaded) {
            val result = FetchLanguagesCoroutine(contentRepository).fetchCharacters()
            // A failed language fetch is returned unchanged and progress sync is skipped.
            if (result !is RemoteSuccessResult) return result
            return contentFetcher.syncAndFetch()
        }

        else {
            if (isNewLanguagesVersionAvaialble) return FetchLanguagesCoroutine(contentRepository).fetchCharacters()

            if (isAdventurePartiallyLoaded) {
                val result = contentFetcher.syncAndFetch()
                // Only this branch queues missing scene content, and only after a successful sync;
                // the combined branch above never does.
                if (result is RemoteSuccessResult) appDataLoadingService.enqueue(LoadingType.MISSING_SCENE_CONTENT)
                return result
            }

            return Outcomes.success()
        }
    }
}
