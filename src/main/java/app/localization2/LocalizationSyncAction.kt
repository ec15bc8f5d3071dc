package app.localization2

import app.result.RemoteErrorResult
import app.result.RemoteResult
import app.result.RemoteSuccessResult
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import com.prinolix.ed.database.localization.model.LocalizationModelDb
import localization2.LocalizationNetwork

/**
 * Fetches a localization string table from the network and stores it in the local database.
 *
 * Pipeline: remote fetch → domain→Db map → persist → store the current localization version
 * → store the sync code (408).
 *
 * Analytics:
 * - [AnalyticsEvent.onLocalizationDownloadFlowError] on network failure
 *
 * @property deps Shared localization dependency context.
 * @property locale Locale of the localizations to fetch.
 */
internal class LocalizationSyncAction(
    private val deps: LocalizationDependencies,
    private val locale: String
) {
    /** Fetches, persists, and returns the [RemoteResult] from the network call. */
    suspend operator fun invoke(): RemoteResult {
        val result = deps.localizationNetworkRepository.fetchLocalizations(locale)
        if (result is RemoteErrorResult) {
            val error = result.error.message ?: "null bleat"
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onLocalizationDownloadFlowError,
                AnalyticsParam.errorMessage to error
            )
            return result
        }
        // A result that is neither an error nor a success is returned unchanged and nothing is
        // persisted.
        if (result !is RemoteSuccessResult) return result
        @Suppress("UNCHECKED_CAST")
        val data = result.data as List<LocalizationNetwork>
        // An empty table is returned without saving, so the stored version and sync code keep
        // their previous values.
        if (data.isEmpty()) return result

        val nodes = data.map { LocalizationModelDb(it.key, it.name, it.lcid) }
        deps.localizationDatabaseRepository.saveLocalizations(nodes)

        // Update sync tracking
        val version = deps.remoteConfigRepository.fetchLocalizationVersion()
        // These are written only after saveLocalizations returns, so an exception while saving
        // leaves the old version and code in place.
        deps.appSharedPreferencesRepository.setLocalsSyncVersion(version)
        deps.appSharedPreferencesRepository.setLocalsSyncCode(408)

        return result
    }
}
