package app.progress.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.lifecycle.LifecycleHelper
import app.progress.model.ReplayTheoryEntity
import app.shared.EntityDeletionAdapter
import app.shared.EntityInsertAdapter
import app.scene4.RowWriteCallable
import app.tasks.BackgroundTask
import com.prinolix.ed.database.AppDatabase

/**
 * Holds the database and the replay theory statements, one field per caseIndex of
 * ReplayTheoryDeleteStatement.
 */
class ReplayTheoryDao(@JvmField val database: AppDatabase) {
    @JvmField
    val __upsertionAdapterOfReplayTheoryEntity: EntityInsertAdapter = EntityInsertAdapter(this, database, 21)

    init {
        EntityDeletionAdapter(this, database, 3)
    }

    // Indexes map to SQL as follows: 0 marks a theory completed, 1 deletes completed rows, 2
    // deletes all rows.
    @JvmField
    val __preparedStmtOfMarkCompleted: ReplayTheoryDeleteStatement = ReplayTheoryDeleteStatement(database, 0)

    @JvmField
    val __preparedStmtOfDeleteCompleted: ReplayTheoryDeleteStatement = ReplayTheoryDeleteStatement(database, 1)

    @JvmField
    val __preparedStmtOfDeleteAll: ReplayTheoryDeleteStatement = ReplayTheoryDeleteStatement(database, 2)

    /** Stores the theory, replacing the row of the same theoryId (BackgroundTask's fallback type). */
    suspend fun insert(entity: ReplayTheoryEntity) {
        CoroutinesRoom.execute(database, true, BackgroundTask(this, 29, entity))
    }

    /** Deletes every row (ReplayTheoryClearCallable case 0). */
    suspend fun clear() {
        CoroutinesRoom.execute(database, true, ReplayTheoryClearCallable(this, 0))
    }

    /** The stored theory or null; the single-row case releases the statement. */
    suspend fun getByTheoryId(theoryId: Int): ReplayTheoryEntity? {
        val query = RoomSQLiteQuery.acquire("select * from replaytheoryentity where theoryId = ?", 1)
        query.bindLong(1, theoryId.toLong())
        return LifecycleHelper.execute(database, createCancellationSignal(), ReplayTheoryQueryCallable(this, query, 1)) as ReplayTheoryEntity?
    }

    /** Marks the theory completed (statement case 0, run by RowWriteCallable's ReplayTheoryDao kind). */
    suspend fun setReplayTheoryCompleted(theoryId: Int) {
        CoroutinesRoom.execute(database, true, RowWriteCallable(theoryId, 3, this))
    }
}
