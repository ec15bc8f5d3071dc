package app.content.status

import app.content.versions.ContentVersionProvider
import app.preferences2.AppSharedPreferencesRepository

/**
 * What the start-up checks compare: the versions the remote config offers and the versions and
 * statuses stored in the app preferences.
 */
class ContentStatusChecker(
    val contentVersionProvider: ContentVersionProvider,
    val preferencesRepository: AppSharedPreferencesRepository,
)
