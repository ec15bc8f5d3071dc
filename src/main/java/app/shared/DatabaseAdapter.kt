/*
 * Maps a LanguageDb to the seven placeholders of one INSERT OR REPLACE statement. Room's
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind for each entity before it
 * runs the statement.
 */
package app.shared

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.languages.model.LanguageDb

/**
 * The insertion adapter a DAO keeps beside its database. Kind 15 (LanguageDaoImpl's) inserts a
 * LanguageDb row and replaces the row with the same languageId.
 */
class DatabaseAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityInsertionAdapter<LanguageDb>(database) {

    /**
     * The column list and the bind indices 1 to 7 must stay in the same order, so adding a column
     * needs both a new placeholder and a new bind call.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LanguageDb` (`languageId`,`selectButtonText`,`isDisplayedToUsers`,`localisedName`,`myLanguageText`,`iconUrl`,`iconFilePath`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: LanguageDb) {
        statement.bindString(1, entity.languageId)
        statement.bindString(2, entity.selectButtonText)
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(3, if (entity.isDisplayedToUsers) 1L else 0L)
        statement.bindString(4, entity.localisedName)
        statement.bindString(5, entity.myLanguageText)
        statement.bindString(6, entity.iconUrl)
        // Only iconFilePath may be null, and a null is bound as SQL NULL instead of being passed
        // to bindString.
        val iconFilePath = entity.iconFilePath
        if (iconFilePath == null) statement.bindNull(7) else statement.bindString(7, iconFilePath)
    }
}
