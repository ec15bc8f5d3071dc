/*
 * Fetches the language list, saves every language concurrently, then stores a download status and
 * returns an overall Result. A network error from the list fetch is returned unchanged. Otherwise
 * the per-language save results decide both the stored DownloadStatus and whether the call reports
 * failure.
 */
package app.language2

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.download.DownloadStatus
import app.result.Result
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsTracker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.result.Outcomes

class FetchLanguagesCoroutine(
    private val languageSaver: LanguageSaver,
) {
    suspend fun fetchCharacters(): Result {
        return when (val response = languageSaver.languagesNetworkRepository.fetchLanguages()) {
            is RemoteSuccessResult -> {
                val languages = response.data as List<language.LanguageNetwork>
                return coroutineScope {
                    // Save every language concurrently and wait for all of them
                    val results = languages.map { language ->
                        async {
                            languageSaver.saveLanguage(language)
                        }
                    }.awaitAll()

                    // A save counts as successful only when it is a RemoteSuccessResult whose data
                    // is true; an empty list also passes.
                    val isSuccess = results.all { it is RemoteSuccessResult && it.data as Boolean }

                    if (isSuccess) {
                        // The locale is applied only after all saves succeeded.
                        languageSaver.localeRepository.apply()
                        languageSaver.appSharedPreferencesRepository.saveIsLanguageDownloadedEnum(DownloadStatus.DOWNLOADED_SUCCESSFULLY)
                    } else {
                        languageSaver.appSharedPreferencesRepository.saveIsLanguageDownloadedEnum(DownloadStatus.DOWNLOADED_WITH_ERROR)
                    }

                    // Failure is returned only when every save errored, so mixed results return
                    // success with DOWNLOADED_WITH_ERROR stored; an empty list also matches here
                    // and returns failure.
                    if (results.all { it is RemoteErrorResult }) {
                        AnalyticsTracker.trackEvent(AnalyticsEvent.onAllLanguagesListError)
                        Outcomes.failure()
                    } else {
                        Outcomes.success()
                    }
                }
            }

            is RemoteErrorResult -> {
                response
            }
        }
    }
}
