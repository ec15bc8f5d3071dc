package app.network

import adventure.scene.model.SceneTheoryDb
import app.adventure2.AdventureStateService
import app.scene4.SceneContentDatabaseRepository
import app.scene.state2.CompletionState
import app.scene.state2.LockedState
import app.scene.state2.SceneAvailability
import app.scene.state2.SceneOutcome
import app.scene.state2.SceneResultProvider
import app.scene.state2.StateFlowValue

class SceneTheoryRepository(private val sceneContentDatabaseRepository: SceneContentDatabaseRepository, private val adventureStateService: AdventureStateService) : SceneTheorySource {

    // Theory is taken only from scenes whose season, episode, chapter and scene all pass their state checks.
    override suspend fun getTheories(): List<SceneTheoryDb> {
        // All scene contents are loaded once, then matched against the ids selected below.
        val sceneContent = sceneContentDatabaseRepository.getAllSceneContents()
        val seasons = adventureStateService.getSeasons()
        // Each level is filtered before descending, so a marked scene under an unavailable season
        // is never reached.
        return seasons.filter { it.completionStatus.value.isAvailable() }.flatMap { it.episodes.filter { it.completionStatus.value.isComplete() } }.flatMap { it.chapters.filter { it.schedule.value.isActive() } }.flatMap { it.children.filter { it.flow.value.isMarked() } }.map { it.contentId }.let { list ->
                val scenes = sceneContent.filter { list.contains(it.sceneId) }
                // Scenes without theory are dropped, then their theory lists are joined into one.
                scenes.mapNotNull { it.theory }
            }.flatten()
    }
}

// The state checks getTheories uses, one per level, with the meaning AdventureRepository gives
// them: a season is available once it left LockedState, an episode once it is passed (the state
// AdventureRepository unlocks it to); a scene counts when its state says it is completed.
private fun SceneAvailability.isAvailable(): Boolean = this !is LockedState

private fun SceneOutcome.isComplete(): Boolean = isPassed()

private fun Any?.isMarked(): Boolean = when (this) {
    is StateFlowValue -> isCompleted()
    is SceneResultProvider -> isCompleted()
    is CompletionState -> isCompleted()
    else -> false
}
