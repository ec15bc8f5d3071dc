/*
 * Turns stored scene content records into SceneContent domain models by passing them through
 * SceneContentBuilder with no filter. loadSceneContents reads two fixed scene ids from the
 * database and maps each one through mapToSceneContent.
 */
package app.scene7

import app.quiz.filter.NoFilterGenerator
import app.quiz.filter.SceneContentBuilder
import app.scene4.SceneContentDatabaseRepository
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentModelDb
import com.prinolix.ed.domain.model.scene.SceneContent

class SceneContentResolver(
    private val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    private val sceneContentRemoteRepository: SceneContentBuilder
) {
    suspend fun mapToSceneContent(sceneContentModelDb: SceneContentModelDb): SceneContent? {
        // A null from the builder stays null; otherwise the result is copied with its own sceneId
        // and dialogue.
        return sceneContentRemoteRepository.loadSceneContent(sceneContentModelDb, NoFilterGenerator.instance)?.let {
            it.copy(
                sceneId = it.sceneId,
                dialogue = it.dialogue)
        }
    }

    suspend fun loadSceneContents(): List<SceneContent?> {
        val sceneContentModelDb51 = sceneContentDatabaseRepository.getSceneContentById( sceneId = 51)
        val sceneContent51 = sceneContentModelDb51?.let { mapToSceneContent(it) }
        val sceneContentModelDb52 = sceneContentDatabaseRepository.getSceneContentById( sceneId = 52)
        val sceneContent52 = sceneContentModelDb52?.let { mapToSceneContent(it) }

        // The list always holds two entries, 51 then 52. An entry is null when its row is missing
        // or when the builder returns null.
        return listOf(sceneContent51, sceneContent52)
    }

}
