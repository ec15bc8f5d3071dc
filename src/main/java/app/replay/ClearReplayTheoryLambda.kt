package app.replay

import androidx.compose.ui.platform.j3_2
import app.practice.ImageResource
import app.progress.dao.ReplayTheoryQueryCallable

class ClearReplayTheoryLambda(private val owner: ReplayViewModel) {

    suspend operator fun invoke() {
        val dao = owner.progressDatabaseRepository.replayTheoryDao

        val sortCode = "select * from replaytheoryentity"
        // The query and the table array both name replaytheoryentity, so keep them in step.
        val statement = ImageResource.acquire(0, sortCode)

        val queryCallable = ReplayTheoryQueryCallable(dao, statement, 0)
        val flow = LifecycleHelper.createFlow(dao.database, arrayOf("replaytheoryentity"), queryCallable)

        // collect suspends while the flow emits, so invoke does not return until the flow ends.
        flow.collect(j3_2(owner, 20))
    }
}
