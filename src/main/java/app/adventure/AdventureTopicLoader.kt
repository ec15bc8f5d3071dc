/*
 * Builds a summary of completed work for one season by joining the season's scenes with stored
 * scene progress. All progress records are loaded first and narrowed to JaltaLorProgressDataDb.
 * Each scene is then matched by sceneId and turned into a JaltaLorSceneResult, with completed
 * games mapped to domain tasks and completed dialogue frames mapped to themes.
 */
package app.adventure

import app.adventure2.AdventureStateService
import app.progress.model.JaltaLorProgressDataDb
import app.progress3.ProgressRepository
import app.scene.state2.CompletedJaltaLorResult
import app.scene.state2.JaltaLorSceneResult
import app.shared.ui.toDomainTask
import app.shared.ui.toDomainTheme

class AdventureTopicLoader(
    val adventureStateService: AdventureStateService,
    val progressDatabaseRepository: ProgressRepository,
) {

    suspend fun loadTopics(seasonId: Int): CompletedJaltaLorResult? {
        val progressList = progressDatabaseRepository.getAllSceneProgress()
            .filterIsInstance<JaltaLorProgressDataDb>()

        // Returns null when the season detail is unknown, even though progress has already been
        // loaded.
        val jaltaLor = adventureStateService.findSeasonDetail(seasonId)
            ?: return null

        // The completion status is read once here and copied into the result.
        val completionStatus = jaltaLor.completionStatus.value

        // Scenes with no matching progress are dropped, so results can be shorter than scenes or
        // empty; when several records share a sceneId, find takes the first.
        val results = jaltaLor
            .scenes.mapNotNull { scene ->
                val progress =
                    progressList.find { it -> it.sceneId == scene.sceneId }
                        ?: return@mapNotNull null
                val title = scene.sceneTitle
                JaltaLorSceneResult(
                    title,
                    progress.completedGames.map { it.toDomainTask() },
                    progress.completedDialogueFrames.map { it.toDomainTheme() }
                )
            }

        return CompletedJaltaLorResult(
            jaltaLor.id,
            jaltaLor.seasonId,
            completionStatus,
            results
        )
    }
}
