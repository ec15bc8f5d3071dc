/*
 * Reads and writes the SeasonEntity table through Room. getSeasons maps each row to a
 * SeasonEntity, and insert writes one row with the adapter's INSERT OR REPLACE statement inside a
 * transaction. Both calls go through CoroutinesRoom.execute, so callers suspend instead of
 * blocking.
 */
package season

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.adventure.season.model.SeasonEntity
import java.util.concurrent.Callable

/**
 * Room access to the SeasonEntity table, one row per season.
 */
class SeasonDao(val db: RoomDatabase) {

    /**
     * A row with the same seasonId is replaced (BackgroundTask type 13 runs it).
     */
    val insertAdapter: EntityInsertionAdapter<SeasonEntity> =
        object : EntityInsertionAdapter<SeasonEntity>(db) {
            // The column name order is quoted with backticks because ORDER is an SQL keyword.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `SeasonEntity` (`seasonId`,`order`,`description`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SeasonEntity) {
                // Bind indexes start at 1 and follow the column list: seasonId, order,
                // description.
                statement.bindLong(1, entity.seasonId.toLong())
                statement.bindLong(2, entity.order.toLong())
                val description = entity.description
                // A null description is bound as SQL NULL, because bindString does not take null.
                if (description == null) statement.bindNull(3) else statement.bindString(3, description)
            }
        }

    /**
     * Every stored season, in the order the table returns them.
     */
    suspend fun getSeasons(): List<SeasonEntity> {
        // The query takes no arguments. The statement comes from a pool, so it is released in the
        // finally block.
        val statement = RoomSQLiteQuery.acquire("select * from seasonentity", 0)
        // false means no transaction is opened. The CancellationSignal cancels the query when the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                // A missing column throws here, so a table that does not match the schema fails
                // before any row is read.
                val seasonIdIndex = getColumnIndexOrThrow(cursor, "seasonId")
                val orderIndex = getColumnIndexOrThrow(cursor, "order")
                val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                val result = ArrayList<SeasonEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        SeasonEntity(
                            cursor.getInt(seasonIdIndex),
                            cursor.getInt(orderIndex),
                            if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                        )
                    )
                }
                result
            } finally {
                // The cursor is closed and the statement released even when mapping a row throws.
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * Inserts or replaces the row in one transaction (what BackgroundTask type 13 runs); returns the row id.
     */
    suspend fun insert(entity: SeasonEntity): Long =
        CoroutinesRoom.execute(db, true, Callable {
            // The explicit transaction wraps the insert so that it commits as one unit.
            db.beginTransaction()
            try {
                val rowId = insertAdapter.insertAndReturnId(entity)
                // If this call is skipped because the insert threw, endTransaction rolls the
                // insert back.
                db.setTransactionSuccessful()
                rowId
            } finally {
                db.endTransaction()
            }
        })
}
