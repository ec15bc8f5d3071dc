package app.localization2

import app.localization.LocalizationDataSource
import app.preferences2.AppSharedPreferencesRepository

/**
 * Resolves a localization key to its translated string for the user's current language.
 *
 * Reads the current locale from shared preferences and queries the local database for the
 * matching translation.
 */
internal class LocalizedNameRepository(
    private val localizationDatabaseRepository: LocalizationDataSource,
    private val sharedPreferencesRepository: AppSharedPreferencesRepository,
) : LocalizedNameSource {
    /**
     * @param key The localization key to look up.
     * @return The translated string, or `null` if the key is not found in the database.
     */
    override suspend fun getLocalizedName(
        key: String,
    ): String? {
        // The locale is read on every call, so a language change affects the next lookup.
        val lcid = sharedPreferencesRepository.currentLocale()
        // Returns null unless a row matches both the key and the locale; no other locale is tried.
        return localizationDatabaseRepository.getLocalization(key, lcid)?.name
    }
}
