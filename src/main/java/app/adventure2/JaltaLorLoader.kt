package app.adventure2

import app.progress.dao.CompletedJaltaLorQueryCallable
import app.practice.ImageResource
import kotlinx.coroutines.CoroutineScope
import mapping.MappedFlow

class JaltaLorLoader(private val owner: AdventureRepository) {

    /**
     * Runs with a CoroutineScope receiver. The query and the table array both name
     * completedfinalquizentity, so keep them in step.
     */
    suspend operator fun CoroutineScope.invoke() {
        val dao = owner.progressStore.completedJaltaLorDao

        val sortCode = "select * from completedfinalquizentity"
        val statement = ImageResource.acquire(0, sortCode)

        val queryCallable = CompletedJaltaLorQueryCallable(dao, statement, 1)
        val flow = LifecycleHelper.createFlow(dao.database, arrayOf("completedfinalquizentity"), queryCallable)

        // collect suspends until the flow completes, so this call does not return while the flow
        // emits.
        MappedFlow(flow, 3).collect(ProgressUpdateHandler(owner, 1))
    }
}
