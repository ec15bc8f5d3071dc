package jaltalor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity
import java.util.concurrent.Callable

/**
 * Room access to the JaltaLorEntity table; the inserts run in the merged background task (type 8).
 */
class JaltaLorDao(val db: RoomDatabase) {

    /**
     * A row with the same id is replaced.
     */
    val insertAdapter: EntityInsertionAdapter<JaltaLorEntity> =
        object : EntityInsertionAdapter<JaltaLorEntity>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `FinalQuizEntity` (`id`,`seasonId`,`jaltaLorData`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: JaltaLorEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.seasonId.toLong())
                statement.bindString(3, entity.jaltaLorData)
            }
        }

    /**
     * Inserts or replaces the row in one transaction (what BackgroundTask type 8 runs).
     */
    suspend fun insert(entity: JaltaLorEntity) =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
}
