/*
 * Watches every completedquizentity row through completedQuizDao and passes each emitted result,
 * through MappedFlow, to a ProgressUpdateHandler for the owning repository. It follows the same
 * steps as the other progress loaders and differs only in DAO, table, callable and numeric
 * arguments.
 */
package app.adventure2

import app.progress.dao.CompletedQuizQueryCallable
import androidx.room.RoomSQLiteQuery
import app.lifecycle.LifecycleHelper
import kotlinx.coroutines.CoroutineScope
import mapping.MappedFlow

class CompletedQuizLoader(private val owner: AdventureRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.progressStore.completedQuizDao

        val sortCode = "select * from completedquizentity"
        val statement = RoomSQLiteQuery.acquire(sortCode, 0)

        val queryCallable = CompletedQuizQueryCallable(dao, statement, 1)
        val flow = LifecycleHelper.createFlow(dao.database, arrayOf("completedquizentity"), queryCallable)

        MappedFlow(flow, 4).collect(ProgressUpdateHandler(owner, 2))
    }
}
