package app.components

import adventure.scene.model.SceneTheoryDb
import adventure.scene.model.TheoryTypeDb
import app.db.theory.TheoryFrameDbSerializer
import app.db.theory.TheoryFrameWordDataDb
import app.serialization.defaultJson
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity

/**
 * Rebuilds the card theory of a scene from its stored word rows: each row holds one card frame
 * and the word data of the same id (as SceneContentRepository.saveSceneContent writes them); the
 * map's value tells whether the word is in the personal word store. Only the frames and their word
 * data are stored for cards, so the theory's id, title, tags and ordered frames come back empty.
 * No word rows give no card theory.
 */
fun buildTheoryFrames(wordStatusMap: Map<WordEntity, Boolean>): List<SceneTheoryDb> {
    if (wordStatusMap.isEmpty()) return emptyList()
    val json = defaultJson()
    val frames = wordStatusMap.keys.map { json.decodeFromString(TheoryFrameDbSerializer, it.theoryFrame) }
    val wordFramesData = wordStatusMap.map { (wordEntity, isPersonal) ->
        json.decodeFromString(TheoryFrameWordDataDb.serializer(), wordEntity.theoryFrameWordData)
            .copy(isPersonal = isPersonal)
    }
    return listOf(
        SceneTheoryDb(
            theoryId = 0,
            theoryType = TheoryTypeDb.CARDS,
            theoryTitle = null,
            tags = emptyList(),
            frames = frames,
            wordFramesData = wordFramesData,
            orderedFrameData = emptyList(),
        )
    )
}
