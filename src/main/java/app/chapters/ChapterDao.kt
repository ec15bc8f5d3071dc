/*
 * Reads and writes rows of the ChapterEntity table through Room. The queries return all chapters
 * or only those of one episode, and the insert stores one chapter, replacing any row with the same
 * chapterId. Both reads go through load, which runs the query through CoroutinesRoom, maps the
 * rows with readAll, and closes the cursor and releases the pooled statement in a finally block.
 * The insert wraps the adapter call in its own transaction.
 */
package app.chapters

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.adventure.chapter.model.ChapterEntity
import java.util.concurrent.Callable

/**
 * Room access to the ChapterEntity table: id and order columns beside the whole chapter as JSON.
 */
class ChapterDao(val db: RoomDatabase) {

    /**
     * A row with the same chapterId is replaced.
     */
    val insertAdapter: EntityInsertionAdapter<ChapterEntity> =
        object : EntityInsertionAdapter<ChapterEntity>(db) {
            // The column order here fixes the bind positions 1 to 5 used in bind.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ChapterEntity` (`chapterId`,`episodeId`,`seasonId`,`order`,`chapterData`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ChapterEntity) {
                statement.bindLong(1, entity.chapterId.toLong())
                statement.bindLong(2, entity.episodeId.toLong())
                statement.bindLong(3, entity.seasonId.toLong())
                statement.bindLong(4, entity.order.toLong())
                // chapterData is bound as text, since the whole chapter is stored as JSON.
                statement.bindString(5, entity.chapterData)
            }
        }

    /**
     * The argument count is 0 because this query has no placeholders.
     */
    suspend fun getAllChapters(): List<ChapterEntity> =
        load(RoomSQLiteQuery.acquire("select * from chapterentity", 0))

    suspend fun getChaptersByEpisodeId(episodeId: Int): List<ChapterEntity> {
        val statement = RoomSQLiteQuery.acquire("select * from chapterentity where episodeId = ?", 1)
        // The episode id fills the only placeholder; load releases the statement afterwards.
        statement.bindLong(1, episodeId.toLong())
        return load(statement)
    }

    /**
     * Inserts in one transaction and returns the row id.
     */
    suspend fun insertChapter(entity: ChapterEntity): Long =
        CoroutinesRoom.execute(db, true, Callable {
            // If insertAndReturnId throws, setTransactionSuccessful is skipped, so endTransaction
            // rolls the insert back.
            db.beginTransaction()
            try {
                val rowId = insertAdapter.insertAndReturnId(entity)
                db.setTransactionSuccessful()
                rowId
            } finally {
                db.endTransaction()
            }
        })

    private suspend fun load(statement: RoomSQLiteQuery): List<ChapterEntity> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                readAll(cursor)
            } finally {
                // The cursor is closed and the statement returned to Room's pool even when reading
                // a row throws.
                cursor.close()
                statement.release()
            }
        })

    private fun readAll(cursor: Cursor): List<ChapterEntity> {
        // Columns are found by name, so the column order of select * does not matter; a missing
        // column throws.
        val chapterIdIndex = getColumnIndexOrThrow(cursor, "chapterId")
        val episodeIdIndex = getColumnIndexOrThrow(cursor, "episodeId")
        val seasonIdIndex = getColumnIndexOrThrow(cursor, "seasonId")
        val orderIndex = getColumnIndexOrThrow(cursor, "order")
        val chapterDataIndex = getColumnIndexOrThrow(cursor, "chapterData")
        // The list is sized from the row count; an empty table yields an empty list.
        val result = ArrayList<ChapterEntity>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                ChapterEntity(
                    cursor.getInt(chapterIdIndex),
                    cursor.getInt(episodeIdIndex),
                    cursor.getInt(seasonIdIndex),
                    cursor.getInt(orderIndex),
                    cursor.getString(chapterDataIndex),
                )
            )
        }
        return result
    }
}
