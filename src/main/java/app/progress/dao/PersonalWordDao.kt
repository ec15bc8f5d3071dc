package app.progress.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import app.lifecycle.LifecycleHelper
import app.shared.EntityDeletionAdapter
import app.shared.EntityInsertAdapter
import app.shared.EntityUpdateAdapter
import app.tasks.BackgroundTask
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.database.progress.model.PersonalWordEntity
import java.util.concurrent.Callable

/**
 * Holds the database and the insert, delete and update helpers for personal words.
 *
 * PersonalWordSaveCallable uses the insertion adapter for case 0 and the deletion adapter for
 * any other value.
 */
class PersonalWordDao(@JvmField val database: AppDatabase) {
    @JvmField
    val __insertionAdapterOfPersonalWordEntity: EntityInsertAdapter = EntityInsertAdapter(this, database, 20)

    @JvmField
    val __deletionAdapterOfPersonalWordEntity: EntityDeletionAdapter = EntityDeletionAdapter(this, database, 2)

    @JvmField
    val __updateAdapterOfPersonalWordEntity: EntityUpdateAdapter = EntityUpdateAdapter(this, database, 3)

    private val __preparedStmtOfClear: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from personalwordentity"
    }

    /**
     * The 1 passed to acquire matches the single id placeholder. The lookup runs on the database
     * through LifecycleHelper.execute.
     */
    suspend fun getById(id: Int): PersonalWordEntity? {
        val query = RoomSQLiteQuery.acquire("select * from personalwordentity where id = ?", 1)
        query.bindLong(1, id.toLong())
        return LifecycleHelper.execute(database, createCancellationSignal(), BackgroundTask(this, 28, query)) as PersonalWordEntity?
    }

    suspend fun insert(entity: PersonalWordEntity) {
        CoroutinesRoom.execute(database, true, PersonalWordSaveCallable(this, entity, 0))
    }

    suspend fun clear() {
        CoroutinesRoom.execute(database, true, Callable { clearTable(database, __preparedStmtOfClear) })
    }

    /** Removes the word's row through the deletion adapter (PersonalWordSaveCallable case 1). */
    suspend fun delete(entity: PersonalWordEntity) {
        CoroutinesRoom.execute(database, true, PersonalWordSaveCallable(this, entity, 1))
    }
}
