package app.adventure2

import app.progress.dao.CompletedQuizQueryCallable
import app.practice.ImageResource
import kotlinx.coroutines.CoroutineScope
import mapping.MappedFlow

class CompletedQuizLoader(private val owner: AdventureRepository) {

    /**
     * Runs with a CoroutineScope receiver. The query and the table array both name
     * completedquizentity, so change them together.
     */
    suspend operator fun CoroutineScope.invoke() {
        val dao = owner.progressStore.completedQuizDao

        val sortCode = "select * from completedquizentity"
        val statement = ImageResource.acquire(0, sortCode)

        val queryCallable = CompletedQuizQueryCallable(dao, statement, 1)
        val flow = LifecycleHelper.createFlow(dao.database, arrayOf("completedquizentity"), queryCallable)

        // collect suspends until the flow completes, so this call lasts as long as the flow emits.
        MappedFlow(flow, 4).collect(ProgressUpdateHandler(owner, 2))
    }
}
