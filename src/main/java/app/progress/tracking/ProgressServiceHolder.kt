package app.progress.tracking

import app.progress.ProgressSceneSync
import app.progress.model.IntroProgressDataDb
import app.progress.model.ProgressDataDb
import app.progress.model.QuizProgressDataDb
import app.progress.model.SceneProgressDataDb
import database.scene.DefaultSceneDb
import database.scene.IntroductionSceneDb
import database.scene.QuizSceneDb

// variant 1 holds the user progress service, any other value the progress service
class ProgressServiceHolder(val progressService: ProgressSceneSync, variant: Int) {

    /**
     * Developer scenes list: the scene's stored progress is replaced by an empty one of its kind,
     * so it is open with nothing completed. An unknown scene is left as it is.
     */
    suspend fun resetSceneProgress(sceneId: Int) {
        val progress = emptyProgressOf(sceneId) ?: return
        progressService.progressDatabaseRepository.saveSceneProgress(progress)
    }

    /**
     * A scene counts as open once it has stored progress (see UnlockedSceneResolver), so an empty
     * progress of its kind is stored unless it has some already.
     */
    suspend fun unlockScene(sceneId: Int) {
        if (progressService.progressDatabaseRepository.getSceneProgress(sceneId) != null) return
        val progress = emptyProgressOf(sceneId) ?: return
        progressService.progressDatabaseRepository.saveSceneProgress(progress)
    }

    /** The scene's stored progress is removed, which locks it again. */
    suspend fun lockScene(sceneId: Int) {
        progressService.progressDatabaseRepository.deleteSceneProgress(sceneId)
    }

    /** Progress with nothing done, of the stored scene's kind; null when no scene has this id. */
    private suspend fun emptyProgressOf(sceneId: Int): ProgressDataDb? =
        when (progressService.adventureDatabaseRepository.getScene(sceneId)) {
            is IntroductionSceneDb -> IntroProgressDataDb(0, sceneId)
            is DefaultSceneDb -> SceneProgressDataDb(sceneId, false, false, false)
            is QuizSceneDb -> QuizProgressDataDb(mutableListOf(), sceneId)
            null -> null
        }
}
