package app.localization2

import app.analytics.AnalyticsReporter
import app.content.versions.ContentVersionProvider
import app.localization.LocalizationDataSource
import app.media.MediaHolder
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
internal class LocalizationDependencies(
    val localizationNetworkRepository: MediaHolder,
    val localizationDatabaseRepository: LocalizationDataSource,
    val developerAnalyticsRepository: AnalyticsReporter,
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    val remoteConfigRepository: ContentVersionProvider
)
