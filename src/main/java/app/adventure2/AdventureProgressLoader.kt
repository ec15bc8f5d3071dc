/*
 * Runs a Room select over every adventureprogressentity row, builds a flow from it with
 * LifecycleHelper keyed on that table, and collects the mapped emissions into a
 * ProgressUpdateHandler bound to the owning repository.
 */
package app.adventure2

import app.progress.dao.AdventureProgressQueryCallable
import androidx.room.RoomSQLiteQuery
import app.lifecycle.LifecycleHelper
import kotlinx.coroutines.CoroutineScope
import mapping.MappedFlow

class AdventureProgressLoader(private val owner: AdventureRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.progressStore.adventureProgressDao

        val sortCode = "select * from adventureprogressentity"
        // Zero bind arguments, because the SQL has no placeholders.
        val statement = RoomSQLiteQuery.acquire(sortCode, 0)

        val queryCallable = AdventureProgressQueryCallable(dao, statement, 1)
        val flow = LifecycleHelper.createFlow(dao.database, arrayOf("adventureprogressentity"), queryCallable)

        MappedFlow(flow, 5).collect(ProgressUpdateHandler(owner, 0))
    }
}
