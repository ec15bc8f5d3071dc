package app.network

import adventure.scene.model.SceneTheoryDb
import app.adventure2.AdventureStateService
import app.scene4.SceneContentDatabaseRepository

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
