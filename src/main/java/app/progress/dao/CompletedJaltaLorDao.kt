/*
 * Keeps the completed final quiz rows of the completedfinalquizentity table, looked up by
 * jaltaLorId. A lookup binds the id into a one-argument query and runs it through LifecycleHelper
 * with a cancellation signal. Insert and clear go through CoroutinesRoom.execute with its
 * transaction flag set. The clear statement is built once per DAO and lent to clearTable on each
 * call.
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
import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import java.util.concurrent.Callable

class CompletedJaltaLorDao(@JvmField val database: AppDatabase) {
    @JvmField
    val __upsertionAdapterOfCompletedJaltaLorEntity: EntityInsertAdapter = EntityInsertAdapter(this, database, 18)

    @JvmField
    val __preparedStmtOfUpdate: EntityUpdateAdapter = EntityUpdateAdapter(this, database, 1)

    private val __preparedStmtOfClear: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // The statement takes no arguments, so every clear can reuse the same compiled statement.
        override fun createQuery(): String = "delete from completedfinalquizentity"
    }

    suspend fun getByJaltaLorId(jaltaLorId: Int): CompletedJaltaLorEntity? {
        val query = RoomSQLiteQuery.acquire("select * from completedfinalquizentity where jaltaLorId = ?", 1)
        query.bindLong(1, jaltaLorId.toLong())
        // The cast is to a nullable type, so a null result from case 0 passes through as null.
        return LifecycleHelper.execute(database, createCancellationSignal(), CompletedJaltaLorQueryCallable(this, query, 0)) as CompletedJaltaLorEntity?
    }

    /** Stores the entity, replacing the row of the same final quiz (BackgroundTask type 26). */
    suspend fun insert(entity: CompletedJaltaLorEntity) {
        CoroutinesRoom.execute(database, true, BackgroundTask(this, 26, entity))
    }

    suspend fun clear() {
        CoroutinesRoom.execute(database, true, Callable { clearTable(database, __preparedStmtOfClear) })
    }
}
