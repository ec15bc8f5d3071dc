/*
 * Finds the localised name of the language whose id equals the stored current language id.
 */
package app.locale

import app.preferences2.AppSharedPreferencesRepository
import app.languages.GetLanguagesUseCase
import javax.inject.Inject

class LocaleTextSource @Inject constructor(
    private val service: GetLanguagesUseCase,
    private val preferences: AppSharedPreferencesRepository
) {

    /**
     * Invokes the languages use case on every call and returns an empty string when no language
     * matches.
     */
    suspend fun loadLocalizedText(): String {
        return service()
            .firstOrNull { it.languageId == preferences.currentLanguageId() }
            ?.localisedName
            .orEmpty()
    }
}
