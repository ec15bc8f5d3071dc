/*
 * Turns stored dialogue records into the frames that a dialogue shows. buildFrames walks the
 * dialogue's frame list and uses each entry's content type to pick default or choice data by id.
 * It hands that data to buildDefaultFrame or buildChoiceFrame. Both of those build their
 * characters through buildDialogueLine, which loads the character from the CharacterDao and picks
 * its names, side and emotion image for the locale. Entries whose data or character can't be found
 * are dropped rather than failing.
 */
package app.dialogue5

import app.characters.CharacterDao
import com.prinolix.ed.database.characters.model.CharacterModelDb
import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.ChoiceDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import app.dialogue3.DialogueChoiceFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueFrameCharacterDb
import dialoguemodel.CharacterPosition
import dialogue2.DialogueCharacter
import dialogue2.DialogueChoice
import dialogue2.FrameType
import dialogue2.SegmentType
import adventure.scene.model.DialogueModelDb
import app.quiz.ui.AppUtils

class DialogueFrameFactory(private val characterDatabaseRepository: CharacterDao) {

    suspend fun findDefaultEmotion(
        character: CharacterModelDb,
        emotionType: Int
    ) : CharacterModelDb.CharacterEmotionDb? {
        // The when has a single branch on a fixed EmotionMode.DEFAULT. The result is the first
        // default emotion whose type equals emotionType, or null when none matches.
        return when (EmotionMode.DEFAULT) {
            EmotionMode.DEFAULT -> {
                character.defaultEmotions.firstOrNull { it.type == emotionType }
            }
        }
    }

    suspend fun buildChoiceFrame(frameData: DialogueChoiceFrameDataDb, locale: String, isFirst: Boolean, isLast: Boolean):
            ChoiceDialogueFrame {
        return ChoiceDialogueFrame(
            frameData.id,
            frameData.characters.mapNotNull { buildDialogueLine(it, locale) },
            frameData.backgroundImage?.fileUrl,
            frameData.backgroundImage?.filePath,
            FrameType.DIALOGUE,
            isFirst,
            isLast,
            frameData.choices.map {
                // A missing English text becomes an empty string, while the localized text is
                // passed as stored.
                DialogueChoice(nextId = it.nextId, localizedText = it.text, englishText = it.englishText.orEmpty())
            }
        )
    }

    suspend fun buildDefaultFrame(data: DialogueDefaultFrameDataDb, segmentType: SegmentType, locale: String,
                                  frameType: FrameType,
                                  isFirst: Boolean,
                                  isLast: Boolean):
            DefaultDialogueFrame {
        // If riveData exists but has no riveFile, the RiveFile gets an empty path. A missing text
        // or English text becomes an empty string.
        return DefaultDialogueFrame(
            data.id,
            data.characters.mapNotNull { buildDialogueLine(it, locale) },
            data.backgroundImage?.fileUrl,
            data.backgroundImage?.filePath,
            frameType,
            isFirst,
            isLast,
            data.riveData?.let { DefaultDialogueFrame.RiveFile(it.riveFile?.filePath.orEmpty(), it.artBoardName) },
            segmentType,
            data.nextId,
            data.text.orEmpty(),
            data.englishText.orEmpty(),
            data.audioData?.filePath)
    }

    suspend fun buildDialogueLine(frameCharacter: DialogueFrameCharacterDb, locale: String):
            DialogueCharacter? {
        // An unknown character id returns null, and the callers' mapNotNull then leaves that
        // character out of the frame.
        val character = characterDatabaseRepository.findCharacter(frameCharacter.id)
            ?: return null
        // The localized name falls back to the "en" entry, and then to an empty string. For
        // example, locale "fr" with only an "en" name yields the English name in both fields. Only
        // active == 1 counts as active.
        return DialogueCharacter(
            frameCharacter.id,
            character.name.firstOrNull { it.lcid == "en" }?.value.orEmpty(),
            character.name.firstOrNull { it.lcid == locale }?.value ?:
            character.name.firstOrNull { it.lcid == "en" }?.value.orEmpty(),
            frameCharacter.active == 1,
            if (frameCharacter.position == 0) {
                // Position 0 is left and any other value is right, with the sides swapped when
                // AppUtils.isArabicUae(locale) is true.
                if (AppUtils.isArabicUae(locale)) CharacterPosition.RIGHT else CharacterPosition.LEFT
            } else {
                if (AppUtils.isArabicUae(locale)) CharacterPosition.LEFT else CharacterPosition.RIGHT
            },
            findDefaultEmotion(character, frameCharacter.emotionId)?.characterImage?.filePath,
            findDefaultEmotion(character, frameCharacter.emotionId)?.characterImage?.fileUrl
        )
    }

    suspend fun buildFrames(dialogueModel: DialogueModelDb, locale: String, isFirst: Boolean, isLast: Boolean): List<BaseDialogueFrame> {
        val frames = mutableListOf<BaseDialogueFrame>()
        // Frames keep the order of dialogueModel.frames, and every frame gets the same isFirst and
        // isLast flags.
        dialogueModel.frames.forEach {
            val contentType = it.contentType
            val id = it.id
            // Content types 0, 1 and 2 select default data as LINE, ACTION and NOTIFICATION. Any
            // other value is looked up among the choice frames. An id with no matching data gives
            // null and is skipped.
            val baseFrame = when (contentType) {
                0 -> {
                    dialogueModel.defaultFramesData.firstOrNull { it.id == id }
                        ?.let { buildDefaultFrame(it, SegmentType.LINE, locale, FrameType.DIALOGUE, isFirst, isLast) }
                }
                1 -> {
                    dialogueModel.defaultFramesData.firstOrNull { it.id == id }
                        ?.let { buildDefaultFrame(it, SegmentType.ACTION, locale, FrameType.DIALOGUE, isFirst, isLast) }
                }
                2 -> {
                    dialogueModel.defaultFramesData.firstOrNull { it.id == id }
                        ?.let { buildDefaultFrame(it, SegmentType.NOTIFICATION, locale, FrameType.DIALOGUE, isFirst, isLast) }
                }
                else -> {
                    dialogueModel.choiceFrameData.firstOrNull { it.id == id }
                        ?.let { buildChoiceFrame(it, locale, isFirst, isLast) }
                }
            }
            baseFrame?.let { frames.add(it) }
        }
        // The dialogue's first frame is moved to the front of the list
        val indexToMoveToFirst = frames.indexOfFirst { it.id == dialogueModel.firstFrameId }
        if (indexToMoveToFirst != -1 && indexToMoveToFirst != 0) {
            // swap exchanges only the two entries. The frame that was at index 0 lands where the
            // first frame used to be, and the rest stay in place.
            java.util.Collections.swap(frames, indexToMoveToFirst, 0)
        }
        return frames
    }
}
