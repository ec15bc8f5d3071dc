/*
 * Watches completedfinalquizentity through completedJaltaLorDao in the same way as the other
 * progress loaders, turning each query result into a ProgressUpdateHandler update for the owning
 * repository.
 */
package app.adventure2

import app.progress.dao.CompletedJaltaLorQueryCallable
import androidx.room.RoomSQLiteQuery
import app.lifecycle.LifecycleHelper
import kotlinx.coroutines.CoroutineScope
import mapping.MappedFlow

class JaltaLorLoader(private val owner: AdventureRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.progressStore.completedJaltaLorDao

        val sortCode = "select * from completedfinalquizentity"
        val statement = RoomSQLiteQuery.acquire(sortCode, 0)

        val queryCallable = CompletedJaltaLorQueryCallable(dao, statement, 1)
        // The table name is completedfinalquizentity rather than one matching the DAO, so renaming
        // it means changing both the SQL and this array.
        val flow = LifecycleHelper.createFlow(dao.database, arrayOf("completedfinalquizentity"), queryCallable)

        MappedFlow(flow, 3).collect(ProgressUpdateHandler(owner, 1))
    }
}
