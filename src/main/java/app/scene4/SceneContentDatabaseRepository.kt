package app.scene4

import adventure.scene.model.SceneTheoryDb
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentModelDb

/**
 * The stored scene contents: whole scenes with their theories and words, read and replaced by
 * scene id. SceneContentRepository keeps them in the Room tables.
 */
interface SceneContentDatabaseRepository {
    suspend fun getAllSceneContents(): List<SceneContentModelDb>

    suspend fun getAllSceneIds(): List<Int>

    suspend fun getTheoryById(theoryId: Int): SceneTheoryDb?

    suspend fun saveSceneContent(sceneContent: SceneContentModelDb)

    suspend fun deleteSceneContent(sceneId: Int)

    suspend fun getSceneContentById(sceneId: Int): SceneContentModelDb?
}
