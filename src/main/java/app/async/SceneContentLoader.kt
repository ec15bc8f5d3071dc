/*
 * Loads a scene's stored record by id and maps it to SceneContent through SceneContentBuilder,
 * passing the shared NoFilterGenerator.instance along. It returns null when no record exists.
 */
package app.async

import com.prinolix.ed.domain.model.scene.SceneContent
import app.scene4.SceneContentDatabaseRepository
import app.quiz.filter.NoFilterGenerator
import app.quiz.filter.SceneContentBuilder

class SceneContentLoader(
    private val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    private val sceneContentMapper: SceneContentBuilder
) {
    suspend fun loadSceneContent(sceneId: Int): SceneContent? {
        val sceneContentDbModel = sceneContentDatabaseRepository.getSceneContentById(sceneId)
            ?: return null
        return sceneContentMapper.loadSceneContent(
            sceneContentDbModel,
            NoFilterGenerator.instance
        )
    }
}
