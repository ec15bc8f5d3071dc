/*
 * Implements CharacterRoomDao on a RoomDatabase. Lookups bind the id into a one-placeholder query,
 * run it through CoroutinesRoom, and build a CharacterEntity from the first row, or return null
 * when no row exists. Saves run the insert adapter inside a write transaction that is rolled back
 * if the insert throws. Each query's cursor and pooled statement are released in a finally block.
 */
package app.characters

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.characters.model.CharacterEntity
import java.util.concurrent.Callable

/**
 * CharacterRoomDao on the app's Room database: names and emotions are stored as JSON text.
 */
class CharacterRoomDaoImpl(val db: RoomDatabase) : CharacterRoomDao {

    /**
     * A row with the same characterId is replaced.
     */
    val insertAdapter: EntityInsertionAdapter<CharacterEntity> =
        object : EntityInsertionAdapter<CharacterEntity>(db) {
            // Column order here sets the bind positions 1 to 4 in bind.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `CharacterEntity` (`characterId`,`name`,`emotions`,`characterVersion`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: CharacterEntity) {
                statement.bindLong(1, entity.characterId.toLong())
                statement.bindString(2, entity.name)
                // emotions, like name, is bound as a string, so both travel as text columns.
                statement.bindString(3, entity.emotions)
                statement.bindLong(4, entity.characterVersion.toLong())
            }
        }

    override suspend fun findCharacter(id: Int): CharacterEntity? {
        // A single placeholder, filled with the character id before the query runs.
        val statement = RoomSQLiteQuery.acquire("select * from characterentity where characterId = ?", 1)
        statement.bindLong(1, id.toLong())
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                // Column indices are looked up by name, so a table missing one of these columns
                // throws before any row is read.
                val idIndex = getColumnIndexOrThrow(cursor, "characterId")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val emotionsIndex = getColumnIndexOrThrow(cursor, "emotions")
                val versionIndex = getColumnIndexOrThrow(cursor, "characterVersion")
                // Only the first matching row is read; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    CharacterEntity(
                        cursor.getInt(idIndex),
                        cursor.getString(nameIndex),
                        cursor.getString(emotionsIndex),
                        cursor.getInt(versionIndex),
                    )
                } else {
                    // No row for this id gives null rather than an exception.
                    null
                }
            } finally {
                // The cursor is closed and the statement released whether mapping succeeded or
                // threw.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun saveCharacter(character: CharacterEntity) {
        // true marks this as a write transaction, and Room runs it off the calling thread.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(character)
                // Without this call, endTransaction discards the insert.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
