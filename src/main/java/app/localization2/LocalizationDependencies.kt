package app.localization2

import app.analytics.AnalyticsReporter
import app.content.versions.ContentVersionProvider
import app.localization.LocalizationDataSource
import app.preferences2.AppSharedPreferencesRepository

/**
 * Shared dependency bundle for localization synchronization.
 *
 * @property localizationNetworkRepository Fetches localization data from the remote API.
 * @property localizationDatabaseRepository Persists localization strings to the local database.
 * @property developerAnalyticsRepository Developer analytics reporting.
 * @property appSharedPreferencesRepository Stores sync metadata.
 * @property remoteConfigRepository Provides the current localization version from remote config.
 */
class LocalizationDependencies(
    val localizationNetworkRepository: LocalizationNetworkRepository,
    val localizationDatabaseRepository: LocalizationDataSource,
    val developerAnalyticsRepository: AnalyticsReporter,
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    val remoteConfigRepository: ContentVersionProvider
) {
    /** Downloads the texts of [locale] and stores them with the sync version and code. */
    suspend fun downloadLocalization(locale: String) = LocalizationSyncAction(this, locale)()
}
