package jaltalor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity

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
                "INSERT OR REPLACE INTO `JaltaLorEntity` (`id`,`seasonId`,`jaltaLorData`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: JaltaLorEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.seasonId.toLong())
                statement.bindString(3, entity.jaltaLorData)
            }
        }
}
