/*
 * Keeps the completed quiz rows of the completedquizentity table, looked up by chapterId. A lookup
 * binds the chapter id into a one-argument query and runs it through LifecycleHelper with a
 * cancellation signal. Insert and clear run through CoroutinesRoom.execute inside a transaction.
 * The delete statement is built once per DAO, and clearTable acquires and releases it on each
 * clear.
 */
package app.progress.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import app.lifecycle.LifecycleHelper
import app.shared.EntityInsertAdapter
import app.shared.EntityUpdateAdapter
import app.tasks.BackgroundTask
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import java.util.concurrent.Callable

class CompletedQuizDao(@JvmField val database: AppDatabase) {
    @JvmField
    val __upsertionAdapterOfCompletedQuizEntity: EntityInsertAdapter = EntityInsertAdapter(this, database, 19)

    @JvmField
    val __preparedStmtOfUpdate: EntityUpdateAdapter = EntityUpdateAdapter(this, database, 2)

    private val __preparedStmtOfClear: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from completedquizentity"
    }

    suspend fun getByChapterId(chapterId: Int): CompletedQuizEntity? {
        val query = RoomSQLiteQuery.acquire("select * from completedquizentity where chapterId = ?", 1)
        query.bindLong(1, chapterId.toLong())
        // Case 0 of CompletedQuizQueryCallable performs the read; the nullable cast passes a null
        // result on unchanged.
        return LifecycleHelper.execute(database, createCancellationSignal(), CompletedQuizQueryCallable(this, query, 0)) as CompletedQuizEntity?
    }

    /** Stores the entity, replacing the row of the same chapter (BackgroundTask type 27). */
    suspend fun insert(entity: CompletedQuizEntity) {
        CoroutinesRoom.execute(database, true, BackgroundTask(this, 27, entity))
    }

    suspend fun clear() {
        CoroutinesRoom.execute(database, true, Callable { clearTable(database, __preparedStmtOfClear) })
    }
}
