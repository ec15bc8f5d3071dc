/*
 * Saves ArcadeEntity rows through Room. insert runs insertAdapter's INSERT OR REPLACE inside a
 * transaction through CoroutinesRoom.execute, so the suspending caller resumes once the write is
 * committed or rolled back.
 */
package arcadedb

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.arcade.model.ArcadeEntity
import java.util.concurrent.Callable

/**
 * Room access to the ArcadeEntity table: an id and its data kept as plain text.
 */
class ArcadeDao(val db: RoomDatabase) {

    /**
     * A row with the same id is replaced.
     */
    val insertAdapter: EntityInsertionAdapter<ArcadeEntity> =
        object : EntityInsertionAdapter<ArcadeEntity>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ArcadeEntity` (`id`,`data`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ArcadeEntity) {
                // Positions are 1-based and follow the column order in createQuery.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.data)
            }
        }

    suspend fun insert(entity: ArcadeEntity) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                // The write commits only when setTransactionSuccessful was reached, so an insert
                // that throws leaves the table unchanged.
                db.endTransaction()
            }
        })
    }
}
