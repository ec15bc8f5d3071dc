package app.ui.util

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueFrameCharacterDb
import app.dialogue3.RiveFileDb
import util.ProgressIndicator

/**
 * Maps the lesson, page and section network models to the app models.
 */
object LessonMappers {

    /**
     * Maps a dialogue frame received from the network to the stored frame; media models go
     * through ProgressIndicator.toDbValue. A character without an active flag is stored as 0
     * (not active).
     */
    fun mapSection(it: DialogueDefaultFrameDataNetwork): DialogueDefaultFrameDataDb {
        val characters = it.characters.map { character ->
            DialogueFrameCharacterDb(character.id, character.position, character.active ?: 0, character.emotionId)
        }
        val riveData = it.riveData?.let { rive ->
            RiveFileDb(rive.riveFile?.let { file -> ProgressIndicator.toDbValue(file) }, rive.artBoardName)
        }
        return DialogueDefaultFrameDataDb(
            id = it.id,
            nextId = it.nextId,
            text = it.text,
            backgroundImage = it.background?.let { media -> ProgressIndicator.toDbValue(media) },
            characters = characters,
            englishText = it.englishText,
            riveData = riveData,
            audioData = it.audioData?.let { media -> ProgressIndicator.toDbValue(media) },
        )
    }
}
