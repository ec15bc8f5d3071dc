package app.progress.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.lifecycle.LifecycleHelper
import app.shared.EntityDeletionAdapter
import app.shared.EntityInsertAdapter
import app.tasks.BackgroundTask
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.database.progress.model.AdventureProgressEntity
import java.util.concurrent.Callable

/**
 * Holds the database and the statement helpers for adventure progress.
 */
class AdventureProgressDaoImpl(@JvmField val database: AppDatabase) {
    @JvmField
    val __insertionAdapterOfAdventureProgressEntity: EntityInsertAdapter = EntityInsertAdapter(this, database, 17)

    init {
        EntityDeletionAdapter(this, database, 1)
        AdventureProgressDeleteStatement(database, 0)
    }

    // Case 1 builds the unconditional delete, so this clears the whole table.
    @JvmField
    val __preparedStmtOfDeleteAll: AdventureProgressDeleteStatement = AdventureProgressDeleteStatement(database, 1)

    /** Stores the entity, replacing the row of the same scene (BackgroundTask type 25). */
    suspend fun insert(entity: AdventureProgressEntity) {
        CoroutinesRoom.execute(database, true, BackgroundTask(this, 25, entity))
    }

    suspend fun clear() {
        CoroutinesRoom.execute(database, true, Callable { clearTable(database, __preparedStmtOfDeleteAll) })
    }

    /** Removes the scene's row, if it has one (the developer scenes list locks a scene so). */
    suspend fun deleteByScene(sceneId: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement("delete from adventureprogressentity where sceneId = ?")
            statement.bindLong(1, sceneId.toLong())
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                statement.close()
                database.endTransaction()
            }
        })
    }

    /** Every stored row; case 0 releases the statement after its one run. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllProgress(): List<AdventureProgressEntity> {
        val query = RoomSQLiteQuery.acquire("select * from adventureprogressentity", 0)
        return LifecycleHelper.execute(database, createCancellationSignal(), AdventureProgressQueryCallable(this, query, 0)) as List<AdventureProgressEntity>
    }

    /** The row of the scene or null; case 2 reads the first row only. */
    suspend fun getByScene(sceneId: Int): AdventureProgressEntity? {
        val query = RoomSQLiteQuery.acquire("select * from adventureprogressentity where sceneId = ?", 1)
        query.bindLong(1, sceneId.toLong())
        return LifecycleHelper.execute(database, createCancellationSignal(), AdventureProgressQueryCallable(this, query, 2)) as AdventureProgressEntity?
    }
}
