package app.replay

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.progress.dao.ReplayTheoryQueryCallable
import app.progress.model.ReplayTheoryEntity
import components.buildFrameGroup

class ClearReplayTheoryLambda(private val owner: ReplayViewModel) {

    suspend operator fun invoke() {
        val dao = owner.progressDatabaseRepository.replayTheoryDao

        val sortCode = "select * from replaytheoryentity"
        // The query and the table array both name replaytheoryentity, so keep them in step.
        val statement = RoomSQLiteQuery.acquire(sortCode, 0)

        val queryCallable = ReplayTheoryQueryCallable(dao, statement, 0)
        val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("replaytheoryentity"), queryCallable)

        // collect suspends while the flow emits, so invoke does not return until the flow ends.
        flow.collect { rows ->
            // Each stored row becomes its theory as the workbook shows it, with the scene to replay
            // (the ReplayTheoryKey list WorkbookEventCollector reads); a row whose theory is no
            // longer stored is left out.
            owner._sceneState.value = (rows as List<ReplayTheoryEntity>).mapNotNull { row ->
                owner.sceneContentDatabaseRepository.getTheoryById(row.theoryId)?.let { ReplayTheoryKey(buildFrameGroup(it), row.sceneId) }
            }
        }
    }
}
