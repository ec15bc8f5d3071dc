package app.shared

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.progress.model.ReplayTheoryEntity
import com.prinolix.ed.database.progress.model.AdventureProgressEntity
import com.prinolix.ed.database.progress.model.PersonalWordEntity

/**
 * The deletion adapter the progress DAOs keep beside their database; kind picks the table and
 * its key: 1 adventure progress (sceneId), 2 personal words (id), 3 replay theories (theoryId).
 * bind is public because PersonalWordSaveCallable binds the statement it borrows itself.
 */
class EntityDeletionAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String =
        when (kind) {
            1 -> "DELETE FROM `AdventureProgressEntity` WHERE `sceneId` = ?"
            2 -> "DELETE FROM `PersonalWordEntity` WHERE `id` = ?"
            else -> "DELETE FROM `ReplayTheoryEntity` WHERE `theoryId` = ?"
        }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            1 -> statement.bindLong(1, (entity as AdventureProgressEntity).sceneId.toLong())
            2 -> statement.bindLong(1, (entity as PersonalWordEntity).id.toLong())
            else -> statement.bindLong(1, (entity as ReplayTheoryEntity).theoryId.toLong())
        }
    }
}
