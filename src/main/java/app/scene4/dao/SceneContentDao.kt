/*
 * Declares the Room queries for stored scene contents, and Room generates the implementation. A
 * scene row is found or deleted by sceneId, but its theory and word rows are loaded and deleted by
 * sceneContentId, so a caller needs the content id to reach a scene's child rows. Each insert
 * targets a single table, so a whole scene is stored through several separate calls.
 */
package app.scene4.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity

/**
 * The Room DAO of the stored scene contents: one row per scene, plus its theory and word rows
 * keyed by sceneContentId. Inserts replace a row with the same key.
 */
@Dao
interface SceneContentDao {
    @Query("select * from scenecontententity")
    suspend fun getAllSceneContents(): List<SceneContentEntity>

    /**
     * Returns null when no row has this sceneId.
     */
    @Query("select * from scenecontententity where sceneId = :sceneId")
    suspend fun getSceneContentById(sceneId: Int): SceneContentEntity?

    @Query("select * from wordentity where sceneContentId = :sceneContentId")
    suspend fun loadWords(sceneContentId: Int): List<WordEntity>

    /**
     * order is backquoted because it is an SQL keyword; the theories come back sorted by that
     * column in ascending order.
     */
    @Query("select * from theoryentity where sceneContentId = :sceneContentId order by `order`")
    suspend fun loadTheories(sceneContentId: Int): List<TheoryEntity>

    /**
     * Returns null when no theory row has this id.
     */
    @Query("select * from theoryentity where theoryId = :theoryId")
    suspend fun getTheoryById(theoryId: Int): TheoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSceneContent(entity: SceneContentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTheory(entity: TheoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWord(entity: WordEntity)

    /**
     * Only the scene row itself is removed here; deleteWords and deleteTheories take the content
     * id.
     */
    @Query("delete from scenecontententity where sceneId = :sceneId")
    suspend fun deleteSceneContent(sceneId: Int)

    @Query("delete from wordentity where sceneContentId = :sceneContentId")
    suspend fun deleteWords(sceneContentId: Int)

    @Query("delete from theoryentity where sceneContentId = :sceneContentId")
    suspend fun deleteTheories(sceneContentId: Int)
}
