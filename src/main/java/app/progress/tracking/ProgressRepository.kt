/*
 * Builds the chapter-level result shown after a scene completion. For a scene that is not the
 * chapter's last, it returns an in-progress state with no certificate and no scene results,
 * without reading storage. For the last scene it reads the stored chapter record and the season
 * detail. It then maps the stored status to a scene state and collects per-scene task and theme
 * results. A missing chapter record or season detail returns Outcomes.failure() instead.
 */
package app.progress.tracking

import app.adventure2.AdventureStateService
import app.progress.ProgressSceneSync
import app.progress3.ProgressRepository as ProgressDatabaseRepository
import app.progress.model.JaltaLorStatus
import app.progress.model.JaltaLorProgressDataDb
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.state2.CompletedJaltaLorResult
import app.scene.state2.ExcellentSceneState
import app.scene.state2.JaltaLorSceneCompletionData
import app.scene.state2.JaltaLorSceneResult
import app.scene.state2.InProgressSceneState
import app.scene.state2.SatisfactorySceneState
import app.scene.state2.UnsatisfactoryResult
import app.shared.ui.toDomainTask
import app.shared.ui.toDomainTheme
import outcome.Outcomes

/**
 * userProgressDomainService is read by AdventureProgressFlow, which calls its handleQuizEvent
 * before it calls loadSceneProgress.
 */
class ProgressRepository(val userProgressDomainService: ProgressSceneSync, val progressDatabaseRepository: ProgressDatabaseRepository, val adventureStateService: AdventureStateService) {
    suspend fun loadSceneProgress(input: JaltaLorSceneCompletionData): Result {
        return if (!input.isLast) {
            RemoteSuccessResult(
                CompletedJaltaLorResult(
                    input.chapterId,
                    input.seasonId,
                    InProgressSceneState(false),
                    emptyList()
                )
            )
        } else {
            val completedJaltaLor = progressDatabaseRepository.getCompletedJaltaLor(input.chapterId) ?: return Outcomes.failure()
            val seasonDetail = adventureStateService.findSeasonDetail(input.seasonId) ?: return Outcomes.failure()
            // The certificate flag is true whenever the stored record carries certificate data,
            // whatever its status.
            val certificateAvailable = completedJaltaLor.certificateData != null
            // Each known JaltaLorStatus maps to one state class that carries the certificate flag;
            // any other status throws NoWhenBranchMatchedException.
            val sceneState = when (completedJaltaLor.status) {
                JaltaLorStatus.UNCOMPLETED -> InProgressSceneState(certificateAvailable)
                JaltaLorStatus.UNSATISFACTORILY -> UnsatisfactoryResult(certificateAvailable)
                JaltaLorStatus.SATISFACTORILY -> SatisfactorySceneState(certificateAvailable)
                JaltaLorStatus.EXCELLENT -> ExcellentSceneState(certificateAvailable)
                else -> throw NoWhenBranchMatchedException()
            }
            // Reads stored progress once for each season scene, so a season of n scenes makes n
            // repository calls.
            val sceneResults = buildList {
                seasonDetail.scenes.forEach { scene ->
                    val sceneProgress = progressDatabaseRepository.getSceneProgress(scene.sceneId)
                    // Only scenes whose stored progress is JaltaLorProgressDataDb add a result.
                    // Results keep the season's scene order.
                    if (sceneProgress is JaltaLorProgressDataDb) {
                        val result = JaltaLorSceneResult(
                            scene.sceneTitle,
                            sceneProgress.completedGames.map { it.toDomainTask() },
                            sceneProgress.completedDialogueFrames.map { it.toDomainTheme() }
                        )
                        add(result)
                    }
                }
            }
            RemoteSuccessResult(CompletedJaltaLorResult(input.chapterId, input.seasonId, sceneState, sceneResults))
        }
    }
}
