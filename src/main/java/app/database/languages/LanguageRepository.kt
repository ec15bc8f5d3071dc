/*
 * Reads every row of the languagedb table as LanguageModelDb values and stores single LanguageDb
 * rows, both through the Room database and insert adapter held by the DAO. Reads run inside
 * CoroutinesRoom.execute with a cancellation signal, and the cursor and pooled query are freed in
 * a finally block, so each acquired query serves one read only. Writes go through the same
 * database inside an explicit transaction.
 */
package app.database.languages

import android.os.CancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as runQuery
import com.prinolix.ed.database.languages.model.LanguageDb
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import com.prinolix.ed.database.languages.model.LanguageModelDb

class LanguageRepository(private val languagesDAO: LanguageDaoImpl) {

    suspend fun getLanguages(): List<LanguageModelDb> {
        // Zero bind arguments because the statement has no placeholders; the pooled query must be
        // released, which the finally block does.
        val query = RoomSQLiteQuery.acquire("select * from languagedb", 0)
        // Passing this signal lets cancelling the calling coroutine abort the running query.
        val cancellationSignal = CancellationSignal()
        // The same read as BackgroundTask type 22: every row, a null text column read as null.
        val languages: List<LanguageDb> = CoroutinesRoom.execute(
            languagesDAO.database, false, cancellationSignal, Callable {
                val cursor = runQuery(languagesDAO.database, query, false, null)
                try {
                    // Column indexes are looked up once by name before the loop; a missing column
                    // throws here, before any row is read.
                    val languageId = getColumnIndexOrThrow(cursor, "languageId")
                    val selectButtonText = getColumnIndexOrThrow(cursor, "selectButtonText")
                    val isDisplayedToUsers = getColumnIndexOrThrow(cursor, "isDisplayedToUsers")
                    val localisedName = getColumnIndexOrThrow(cursor, "localisedName")
                    val myLanguageText = getColumnIndexOrThrow(cursor, "myLanguageText")
                    val iconUrl = getColumnIndexOrThrow(cursor, "iconUrl")
                    val iconFilePath = getColumnIndexOrThrow(cursor, "iconFilePath")
                    // Capacity is presized to the cursor's row count; an empty table yields an
                    // empty list.
                    val rows = ArrayList<LanguageDb>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Only iconFilePath is checked for null before reading; the other columns
                        // are read directly.
                        rows.add(
                            LanguageDb(
                                languageId = cursor.getString(languageId),
                                selectButtonText = cursor.getString(selectButtonText),
                                // Any nonzero stored value reads as true.
                                isDisplayedToUsers = cursor.getInt(isDisplayedToUsers) != 0,
                                localisedName = cursor.getString(localisedName),
                                myLanguageText = cursor.getString(myLanguageText),
                                iconUrl = cursor.getString(iconUrl),
                                iconFilePath = if (cursor.isNull(iconFilePath)) null else cursor.getString(iconFilePath)
                            )
                        )
                    }
                    rows
                } finally {
                    // The cursor is closed before the query is returned to the pool, and both run
                    // even when building a row throws.
                    cursor.close()
                    query.release()
                }
            }
        )
        // Conversion runs after the cursor is closed and keeps the row order of the query.
        return languages.map { it.toLanguageModelDb() }
    }

    /**
     * Stores the language in one transaction; a stored row with the same languageId is replaced.
     */
    suspend fun upsertLanguage(language: LanguageDb) {
        CoroutinesRoom.execute(languagesDAO.database, true, Callable {
            // setTransactionSuccessful is reached only if insert returns normally; otherwise
            // endTransaction in the finally block ends the transaction without marking it
            // successful and the exception propagates.
            languagesDAO.database.beginTransaction()
            try {
                languagesDAO.adapter.insert(language)
                languagesDAO.database.setTransactionSuccessful()
            } finally {
                languagesDAO.database.endTransaction()
            }
        })
    }
}
