package localizationdata

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.localization.model.LocalizationDB
import java.util.concurrent.Callable

/**
 * Room access to the LocalizationDB table: one row per key and locale. (BackgroundTask types 23
 * and 24 hold the same two queries in the merged background-task class.)
 */
class LocalizationDao(val db: RoomDatabase) {

    /**
     * A row with the same key and locale is replaced.
     */
    val insertAdapter: EntityInsertionAdapter<LocalizationDB> =
        object : EntityInsertionAdapter<LocalizationDB>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `LocalizationDB` (`key`,`name`,`lcid`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: LocalizationDB) {
                statement.bindString(1, entity.key)
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.lcid)
            }
        }

    /**
     * The row of key in locale lcid, or null when there is none.
     */
    suspend fun getLocalization(key: String?, lcid: String?): LocalizationDB? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `LocalizationDB` WHERE `key` = ? AND `lcid` = ?", 2)
        if (key == null) statement.bindNull(1) else statement.bindString(1, key)
        if (lcid == null) statement.bindNull(2) else statement.bindString(2, lcid)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                val keyIndex = getColumnIndexOrThrow(cursor, "key")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val lcidIndex = getColumnIndexOrThrow(cursor, "lcid")
                if (cursor.moveToFirst()) {
                    LocalizationDB(cursor.getString(keyIndex), cursor.getString(nameIndex), cursor.getString(lcidIndex))
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * Stores the rows in one transaction.
     */
    suspend fun insertLocalizations(localizations: List<LocalizationDB>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(localizations)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
