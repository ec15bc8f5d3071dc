package app.replay

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.progress.dao.ReplayTheoryQueryCallable

class ClearReplayTheoryLambda(private val owner: ReplayViewModel) {

    suspend operator fun invoke() {
        val dao = owner.progressDatabaseRepository.replayTheoryDao

        val sortCode = "select * from replaytheoryentity"
        // The query and the table array both name replaytheoryentity, so keep them in step.
        val statement = RoomSQLiteQuery.acquire(sortCode, 0)

        val queryCallable = ReplayTheoryQueryCallable(dao, statement, 0)
        val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("replaytheoryentity"), queryCallable)

        // collect suspends while the flow emits, so invoke does not return until the flow ends.
        flow.collect { owner._sceneState.value = it as List<Any> }
    }
}
