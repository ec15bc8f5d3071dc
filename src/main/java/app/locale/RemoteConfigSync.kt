/*
 * Both constructors take the same two dependencies in swapped order and differ only in the variant
 * they set. @Inject makes dependency injection use the first one, so the second is reached only by
 * calling it directly.
 */
package app.locale

import app.content.versions.ContentVersionProvider
import app.preferences2.AppSharedPreferencesRepository
import app.util.PreferenceWriter
import javax.inject.Inject

// Copies a remote config value into the app preferences; the constructor used selects which value.
class RemoteConfigSync {
    /**
     * Set to 0 by the injected constructor and 1 by the other one. apply treats any value other
     * than 0 like 1.
     */
    private val variant: Int
    private val appPreferences: AppSharedPreferencesRepository
    private val remoteConfig: ContentVersionProvider

    @Inject
    constructor(
        remoteConfig: ContentVersionProvider,
        appPreferences: AppSharedPreferencesRepository,
    ) {
        variant = 0
        this.remoteConfig = remoteConfig
        this.appPreferences = appPreferences
    }

    constructor(
        appPreferences: AppSharedPreferencesRepository,
        remoteConfig: ContentVersionProvider,
    ) {
        variant = 1
        this.appPreferences = appPreferences
        this.remoteConfig = remoteConfig
    }

    fun apply() {
        when (variant) {
            0 -> {
                // Written every time, unlike the other branch.
                val version = remoteConfig.languagesListVersion()
                PreferenceWriter.putInt(appPreferences.sharedPreferences, version, 10)
            }
            else -> {
                // Nothing is written when no current language id is stored.
                appPreferences.currentLanguageId()?.let { remoteConfig.localizationIdForEpisode(it) }?.let { version ->
                    PreferenceWriter.putInt(appPreferences.sharedPreferences, version, 17)
                }
            }
        }
    }
}
