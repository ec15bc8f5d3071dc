package app.progress.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Runs a parameterless delete statement of a progress DAO inside a transaction; the statement is
 * given back even when the delete throws.
 */
internal fun clearTable(database: RoomDatabase, shared: SharedSQLiteStatement) {
    val statement = shared.acquire()
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        shared.release(statement)
    }
}
