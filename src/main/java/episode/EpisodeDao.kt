/*
 * Stores and reads episode rows through Room. Writes bind an EpisodeEntity's six fields to an
 * INSERT OR REPLACE statement inside a transaction. Both reads build a pooled query and hand it to
 * load, which runs it through CoroutinesRoom. Then readAll turns each cursor row back into an
 * EpisodeEntity by column name.
 */
package episode

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.adventure.episode.model.EpisodeEntity
import java.util.concurrent.Callable

/**
 * Room access to the EpisodeEntity table, one row per episode, keyed by episodeId.
 */
class EpisodeDao(val db: RoomDatabase) {

    /**
     * A row with the same episodeId is replaced.
     */
    val insertAdapter: EntityInsertionAdapter<EpisodeEntity> =
        object : EntityInsertionAdapter<EpisodeEntity>(db) {
            // The column order here sets the bind indices 1 to 6 that bind uses; `order` is
            // backquoted because it is an SQL keyword.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `EpisodeEntity` (`episodeId`,`seasonId`,`description`,`backgroundImage`,`order`,`episodeTransform`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: EpisodeEntity) {
                statement.bindLong(1, entity.episodeId.toLong())
                statement.bindLong(2, entity.seasonId.toLong())
                val description = entity.description
                // The two nullable text columns get an explicit NULL bind; the other columns are
                // always bound with a value.
                if (description == null) statement.bindNull(3) else statement.bindString(3, description)
                val backgroundImage = entity.backgroundImage
                if (backgroundImage == null) statement.bindNull(4) else statement.bindString(4, backgroundImage)
                statement.bindLong(5, entity.order.toLong())
                statement.bindString(6, entity.episodeTransform)
            }
        }

    /**
     * The query takes no arguments, so it is acquired with a count of 0 and nothing is bound.
     */
    suspend fun getAllEpisodes(): List<EpisodeEntity> =
        load(RoomSQLiteQuery.acquire("select * from episodeentity", 0))

    suspend fun getEpisodesBySeasonId(seasonId: Int): List<EpisodeEntity> {
        // The argument count of 1 matches the single placeholder, which is bound before loading.
        val statement = RoomSQLiteQuery.acquire("select * from episodeentity where seasonId = ?", 1)
        statement.bindLong(1, seasonId.toLong())
        return load(statement)
    }

    private suspend fun load(statement: RoomSQLiteQuery): List<EpisodeEntity> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            // The CancellationSignal passed to execute lets a cancelled coroutine abort this
            // query.
            val cursor = query(db, statement, false, null)
            try {
                readAll(cursor)
            } finally {
                // Closing the cursor and releasing the statement back to Room's pool happen even
                // when reading throws, so the statement must not be used after load returns.
                cursor.close()
                statement.release()
            }
        })

    private fun readAll(cursor: Cursor): List<EpisodeEntity> {
        // Indices are looked up by name once per query, so select * works in any column order; a
        // missing column throws before any row is read.
        val episodeIdIndex = getColumnIndexOrThrow(cursor, "episodeId")
        val seasonIdIndex = getColumnIndexOrThrow(cursor, "seasonId")
        val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
        val backgroundImageIndex = getColumnIndexOrThrow(cursor, "backgroundImage")
        val orderIndex = getColumnIndexOrThrow(cursor, "order")
        val episodeTransformIndex = getColumnIndexOrThrow(cursor, "episodeTransform")
        // Capacity is preset to the row count; an empty table yields an empty list.
        val result = ArrayList<EpisodeEntity>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                EpisodeEntity(
                    cursor.getInt(episodeIdIndex),
                    cursor.getInt(seasonIdIndex),
                    if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    if (cursor.isNull(backgroundImageIndex)) null else cursor.getString(backgroundImageIndex),
                    cursor.getInt(orderIndex),
                    cursor.getString(episodeTransformIndex),
                )
            )
        }
        return result
    }

    /**
     * Inserts or replaces the row in one transaction (what BackgroundTask type 7 runs); returns the row id.
     */
    suspend fun insert(entity: EpisodeEntity): Long =
        CoroutinesRoom.execute(db, true, Callable {
            // Without setTransactionSuccessful, endTransaction rolls the insert back, so a failed
            // insert leaves no row behind.
            db.beginTransaction()
            try {
                val rowId = insertAdapter.insertAndReturnId(entity)
                db.setTransactionSuccessful()
                rowId
            } finally {
                db.endTransaction()
            }
        })
}
