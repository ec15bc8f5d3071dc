package app.scene7

import app.progress3.ProgressRepository
import app.scene4.SceneContentDatabaseRepository

class UnlockedSceneResolver(
    private val sceneContentRepository: SceneContentDatabaseRepository,
    private val progressRepository: ProgressRepository
) {
    /**
     * Gets the scene IDs of scenes that are unlocked but whose content hasn't been downloaded yet.
     * These scenes need to be downloaded.
     *
     * @return List of scene IDs that need to be downloaded
     */
    suspend fun getUnlockedSceneIds(): List<Int> {
        val currentSceneProgressList = progressRepository.getAllSceneProgress()
        val localSceneList = sceneContentRepository.getAllSceneIds()
        // Keeps the order of the progress list. An ID listed twice in progress is returned twice.
        val missingScenes = currentSceneProgressList
            .map { it.sceneId }
            .filter { it !in localSceneList }

        return missingScenes
    }
}
