/*
 * Implements LocalizationDataSource over LocalizationDatabase, converting between database rows
 * and LocalizationModelDb in both directions.
 */
package app.localization

import app.localization.LocalizationDataSource
import app.localization.LocalizationDatabase
import com.prinolix.ed.database.localization.model.LocalizationModelDb

class LocalizationRepository(
    private val database: LocalizationDatabase
) : LocalizationDataSource {
    override suspend fun getLocalization(key: String?, lcid: String?): LocalizationModelDb? {
        // Any exception from the lookup or the conversion is caught and returned as null, the same
        // as a missing entry, so callers cannot tell the two cases apart.
        return try {
            database
                .getLocalization(key, lcid)
                ?.toLocalizationModelDb()
        } catch (e: Exception) {
            null
        }
    }

    /** The reminder kind [key] names (NotificationContentProvider), or null when it names none. */
    fun findNotificationKind(key: String): NotificationKind? = NotificationKind.of(key)

    override suspend fun saveLocalizations(localizations: List<LocalizationModelDb>) {
        // Converts every model before the single insert call. Unlike getLocalization, exceptions
        // here are not caught.
        database.insertLocalizations(localizations.map { it.toLocalizationDb() })
    }
}
