package app.locale

import app.preferences2.AppSharedPreferencesRepository
import com.google.android.gms.internal.measurement.j3_2
import javax.inject.Inject

class LocaleTextSource @Inject constructor(
    private val service: j3_2,
    private val preferences: AppSharedPreferencesRepository
) {

    suspend fun loadLocalizedText(): String {
        // Returns an empty string when no entry matches the current language id or when the
        // matching name is null.
        return service.f()
            .firstOrNull { it.languageId == preferences.currentLanguageId() }
            ?.localisedName
            .orEmpty()
    }
}
