/*
 * Reads and writes scene content by combining a scene row with its theory rows and word rows from
 * SceneContentDao. Reads rebuild card frames from the word rows, marking each word by whether
 * PersonalWordDao holds a record for it, and decode the stored theories. Writes first delete
 * everything stored under the scene id, so a save replaces the content rather than merging with
 * it.
 */
package app.scene4

import adventure.scene.model.SceneTheoryDb
import adventure.scene.model.TheoryTypeDb
import app.components.buildTheoryFrames
import app.db.theory.TheoryFrameDbSerializer
import app.db.theory.TheoryFrameWordDataDb
import app.progress.dao.PersonalWordDao
import app.scene4.dao.SceneContentDao
import app.serialization.defaultJson
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentModelDb
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity

class SceneContentRepository(
    private val sceneContentDao: SceneContentDao,
    private val personalWordDao: PersonalWordDao,
) : SceneContentDatabaseRepository {

    /**
     * Repeats the assembly in getSceneContentById for every scene, costing one word query, one
     * personal-word lookup per word and one theory query per scene.
     */
    override suspend fun getAllSceneContents(): List<SceneContentModelDb> {
        val entities = sceneContentDao.getAllSceneContents()
        return entities.map { entity ->
            val wordEntities = sceneContentDao.loadWords(entity.sceneId)
            val wordStatusMap = wordEntities.associateWith { wordEntity ->
                personalWordDao.getById(wordEntity.wordId) != null
            }
            val frames = buildTheoryFrames(wordStatusMap)
            val theoryDbList = sceneContentDao.loadTheories(entity.sceneId).map { it.toSceneTheoryDb() }
            entity.toSceneContentModelDb(frames, theoryDbList)
        }
    }

    /**
     * Loads the full scene rows only to take their ids.
     */
    override suspend fun getAllSceneIds(): List<Int> {
        return sceneContentDao.getAllSceneContents().map { it.sceneId }
    }

    override suspend fun getTheoryById(theoryId: Int): SceneTheoryDb? {
        return sceneContentDao.getTheoryById(theoryId)?.toSceneTheoryDb()
    }

    override suspend fun saveSceneContent(sceneContent: SceneContentModelDb) {
        val sceneId = sceneContent.sceneId

        // Because the old rows are cleared first, theories or card words missing from sceneContent
        // no longer exist after the save.
        deleteSceneContent(sceneId)

        val sceneContentEntity = sceneContent.toSceneContentEntity()
        sceneContentDao.insertSceneContent(sceneContentEntity)

        // A null theory list stores only the scene row.
        sceneContent.theory?.forEachIndexed { index, sceneTheoryDb ->
            when (sceneTheoryDb.theoryType) {
                TheoryTypeDb.DIALOG, TheoryTypeDb.SINGLE_FRAME -> {
                    // The order value is the position in the whole theory list, CARDS entries
                    // included, so [DIALOG, CARDS, SINGLE_FRAME] stores orders 0 and 2.
                    val entity = TheoryEntity(
                        theoryId = sceneTheoryDb.theoryId,
                        sceneContentId = sceneId,
                        sceneTheoryDb = defaultJson().encodeToString(SceneTheoryDb.serializer(), sceneTheoryDb),
                        order = index,
                    )
                    sceneContentDao.insertTheory(entity)
                }

                TheoryTypeDb.CARDS -> {
                    // Each card frame is stored as a word, paired with the word data of the same id
                    sceneTheoryDb.frames.forEach { frameDb ->
                        val wordDataDb = sceneTheoryDb.wordFramesData.find { it.id == frameDb.id } ?: return@forEach
                        val entity = WordEntity(
                            wordId = frameDb.id,
                            sceneContentId = sceneId,
                            theoryFrameWordData = defaultJson().encodeToString(TheoryFrameWordDataDb.serializer(), wordDataDb),
                            theoryFrame = defaultJson().encodeToString(TheoryFrameDbSerializer, frameDb),
                        )
                        sceneContentDao.insertWord(entity)
                    }
                }
            }
        }
    }

    override suspend fun deleteSceneContent(sceneId: Int) {
        // Removes the theory rows, then the word rows, then the scene row; saveSceneContent uses
        // this to clear old content.
        sceneContentDao.deleteTheories(sceneId)
        sceneContentDao.deleteWords(sceneId)
        sceneContentDao.deleteSceneContent(sceneId)
    }

    override suspend fun getSceneContentById(sceneId: Int): SceneContentModelDb? {
        // Returns null when no scene row exists, without querying words or theories.
        val entity = sceneContentDao.getSceneContentById(sceneId) ?: return null
        val wordEntities = sceneContentDao.loadWords(sceneId)
        // A word maps to true only when PersonalWordDao returns a record for its wordId, and
        // buildTheoryFrames turns this map into the card frames.
        val wordStatusMap = wordEntities.associateWith { wordEntity ->
            personalWordDao.getById(wordEntity.wordId) != null
        }
        val frames = buildTheoryFrames(wordStatusMap)
        val theoryDbList = sceneContentDao.loadTheories(sceneId).map { it.toSceneTheoryDb() }
        return entity.toSceneContentModelDb(frames, theoryDbList)
    }
}
