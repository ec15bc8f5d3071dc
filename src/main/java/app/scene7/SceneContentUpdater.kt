package app.scene7

import app.data.loader.AdventureDatabaseRepository
import app.scene3.SceneContentLoader2

class SceneContentUpdater(
    private val sceneContentUpdateService: SceneContentLoader2,
    private val adventureRepository: AdventureDatabaseRepository,
    private val sceneVersionChecker: SceneVersionChecker
) {
    /**
     * Refreshes the scene after sceneId, never sceneId itself. A null ID or a missing next scene
     * does nothing.
     */
    suspend fun updateSceneContent(sceneId: Int?) {
        if (sceneId == null) return

        // Get the next scene ID from the adventure
        val nextSceneId = adventureRepository.getNextSceneId(sceneId) ?: return

        // Check if the next scene needs an update using the version checker
        val updatedScene = sceneVersionChecker.ensureSceneContentCurrent(nextSceneId)

        // A null result means the content is missing or outdated, so load it
        if (updatedScene == null) {
            // Also runs when the scene is missing from remote config, since that returns null too.
            sceneContentUpdateService.loadIfNeeded(nextSceneId)
        }
    }
}
