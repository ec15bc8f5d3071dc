package app.localization

import com.prinolix.ed.database.localization.model.LocalizationModelDb

/** The local table of localization strings: one row per key and locale. */
interface LocalizationDataSource {
    /** The row of key in locale lcid, or null when there is none. */
    suspend fun getLocalization(key: String?, lcid: String?): LocalizationModelDb?

    /** Stores the rows, replacing those with the same key and locale. */
    suspend fun saveLocalizations(localizations: List<LocalizationModelDb>)
}
