package app.preferences2

import android.content.SharedPreferences
import app.cache.AppPreferences
import app.download.DownloadStatus
import app.ui2.PrefsWriterFunction

/**
 * The app's own settings in the "app_cache_sp" preferences file (AppPreferences of kind 2): the
 * selected app language, the user's age category and the character assets state. Callers that
 * read or write other keys of the file go through appPreferences (also reached as store and
 * storage).
 */
class AppSharedPreferencesRepository(val appPreferences: AppPreferences) {
    val store: AppPreferences get() = appPreferences
    val storage: AppPreferences get() = appPreferences

    /** The file itself, for the helpers that write one key into it. */
    val sharedPreferences: SharedPreferences get() = appPreferences.preferences()

    /**
     * The selected app language as an lcid such as "en" or "ar-AE", or null before one is chosen.
     * The localized resources read the same key (AppUtils.getLocalizedResources).
     */
    fun getLanguageCode(): String? = sharedPreferences.getString(SELECTED_LANGUAGE, null)

    // The callers read the selected language under these names as well; all return the same value.
    val appLanguage: String? get() = getLanguageCode()
    val currentLanguageId: String? get() = getLanguageCode()
    fun language(): String? = getLanguageCode()
    fun currentLanguage(): String? = getLanguageCode()
    fun getLanguage(): String? = getLanguageCode()
    fun currentLocale(): String? = getLanguageCode()
    fun currentLanguageId(): String? = getLanguageCode()
    fun selectedLanguageId(): String? = getLanguageCode()
    fun getContentLanguage(): String? = getLanguageCode()

    /** Download state of the characters' assets ("characters_loading_status"), -1 before any download. */
    var characterAssetsState: Int
        get() = sharedPreferences.getInt("characters_loading_status", -1)
        set(value) = appPreferences.editPreferences { it.putInt("characters_loading_status", value) }

    /** Stores how the last languages list download ended ("languages_downloaded_status"). */
    fun saveIsLanguageDownloadedEnum(status: DownloadStatus) =
        appPreferences.editPreferences(PrefsWriterFunction(status.code, 9)::writeTo)

    /** The localization version last stored ("current_localization_version"). */
    fun setLocalsSyncVersion(version: Int) =
        appPreferences.editPreferences(PrefsWriterFunction(version, 11)::writeTo)

    /** The app version that stored the localization ("current_app_version_on_localization_update"). */
    fun setLocalsSyncCode(appVersion: Int) =
        appPreferences.editPreferences(PrefsWriterFunction(appVersion, 5)::writeTo)

    /** Whether the last download of the unlocked scenes' missing content failed ("content_languages_failed"). */
    fun setContentLanguagesFailed(failed: Boolean) =
        appPreferences.editPreferences { it.putBoolean("content_languages_failed", failed) }

    fun saveAgeCategory(category: AgeCategory) =
        appPreferences.editPreferences { it.putInt(AGE_CATEGORY, category.ordinal) }

    /** The saved age category; UNKNOWN when none is saved or the stored value is out of range. */
    fun getAppCategory(): AgeCategory =
        AgeCategory.entries.getOrElse(sharedPreferences.getInt(AGE_CATEGORY, 0)) { AgeCategory.UNKNOWN }

    /** The persona toggles (SettingsToggleAction), in the keys PlaybackSettingsLoader reads back. */
    fun setMusicEnabled(enabled: Boolean) = appPreferences.editPreferences { SettingsToggle(3, enabled)(it) }
    fun setSoundEffectsEnabled(enabled: Boolean) = appPreferences.editPreferences { SettingsToggle(4, enabled)(it) }
    fun setVibrationEnabled(enabled: Boolean) = appPreferences.editPreferences { SettingsToggle(5, enabled)(it) }

    fun ageGroup(): AgeGroup = getAppCategory()
    fun currentAgeGroup(): AgeGroup = getAppCategory()

    companion object {
        const val SELECTED_LANGUAGE = "selected_app_language_id"
        const val AGE_CATEGORY = "user_coppa_type"
    }
}
