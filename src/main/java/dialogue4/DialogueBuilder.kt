/*
 * Converts a stored arcade record into the ArcadeData model, turning each stored dialogue entry
 * into a frame through the injected frame factory. buildDetails is the entry point: it calls
 * buildFramePair for the notification and buildLists for the result section, and copies the
 * remaining fields across. Every frame is built the same way: a LINE segment, a DIALOGUE frame
 * type, flagged neither first nor last, in the saved app language or "en" when none is saved.
 * Absent nested data leaves the matching field null rather than failing.
 */
package dialogue4

import app.db.replay.ArcadeDataDb
import app.dialogue5.DialogueFrameFactory
import app.preferences2.AppSharedPreferencesRepository
import arcade2.ArcadeData
import arcade2.ArcadeDialogueFrame
import arcade2.ArcadeReplayCharacter
import arcade2.ArcadeResultDialogueFrame
import arcade2.GameData
import dialogue2.FrameType
import dialogue2.SegmentType
import game.GameType

class DialogueBuilder(
    val frameBuilder: DialogueFrameFactory,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository
) {

    suspend fun buildDetails(arcadeData: ArcadeDataDb):ArcadeData{
        // Only a stored code of 0 selects TYPE_FAST; every other value, including an unrecognised
        // one, becomes FIND_WORDS.
        val gameType =
            if(arcadeData.gameType == 0)
                GameType.TYPE_FAST
            else
                GameType.FIND_WORDS

        val splashBackgroundUrl = arcadeData.splashBackground?.fileUrl
        val splashBackgroundFilePath = arcadeData.splashBackground?.filePath

        val defaultBackgroundUrl = arcadeData.defaultBackground?.fileUrl
        val defaultBackgroundFilePath = arcadeData.defaultBackground?.filePath

        // The language is read from preferences again for each frame built here and in the
        // helpers, not once per call.
        val introduction = arcadeData.introduction?.let {
            frameBuilder.buildDefaultFrame(
                data = it,
                segmentType = SegmentType.LINE,
                locale = appSharedPreferencesRepository.language() ?: "en",
                frameType = FrameType.DIALOGUE,
                isFirst = false,
                isLast = false
            )
        }
        // The result is always a non-null ArcadeDialogueFrame, even when the record has no
        // notification; its two frames are then null.
        val notification = buildFramePair(arcadeData)

        val gameEnd = arcadeData.gameEnd?.let {
            frameBuilder.buildDefaultFrame(
                data = it,
                segmentType = SegmentType.LINE,
                locale = appSharedPreferencesRepository.language() ?: "en",
                frameType = FrameType.DIALOGUE,
                isFirst = false,
                isLast = false
            )
        }

        val gameResult = buildLists(arcadeData)

        // Renames the stored tittle field to title; a missing list stays null, and an empty one
        // stays empty.
        val gameData = arcadeData.gameData?.map {
            GameData(
                id = it.id,
                title = it.tittle,
                words = it.words
            )
        }

        // A replay character is always created; a missing character or any missing field of it
        // becomes -1.
        return ArcadeData(
            gameType = gameType,
            splashBackgroundUrl = splashBackgroundUrl,
            splashBackgroundFilePath = splashBackgroundFilePath,
            defaultBackgroundUrl = defaultBackgroundUrl,
            defaultBackgroundFilePath = defaultBackgroundFilePath,
            introduction = introduction,
            notification = notification,
            gameEnd = gameEnd,
            gameResult = gameResult,
            gameData = gameData,
            replayCharacter = ArcadeReplayCharacter(
                /* id = */ arcadeData.replayCharacter?.id ?: -1,
                /* emotionId = */ arcadeData.replayCharacter?.emotionId ?: -1,
                /* position = */ arcadeData.replayCharacter?.position ?: -1
            )
        )
    }

    /**
     * Maps every tutorial and default entry of the game result to a frame, keeping their order;
     * the wrapper is returned even when the game result is absent, with both lists null.
     */
    suspend fun buildLists(arcadeData: ArcadeDataDb):ArcadeResultDialogueFrame{
        val gameResult = arcadeData.gameResult

        val tutorialFrames = gameResult?.tutorialFrame?.map {
            frameBuilder.buildDefaultFrame(
                data = it,
                segmentType = SegmentType.LINE,
                locale = appSharedPreferencesRepository.language() ?: "en",
                frameType = FrameType.DIALOGUE,
                isFirst = false,
                isLast = false
            )
        }

        val dialogueFrames =  gameResult?.defaultFrame?.map {
            frameBuilder.buildDefaultFrame(
                data = it,
                segmentType = SegmentType.LINE,
                locale = appSharedPreferencesRepository.language() ?: "en",
                frameType = FrameType.DIALOGUE,
                isFirst = false,
                isLast = false
            )
        }

        return ArcadeResultDialogueFrame(
            tutorial = tutorialFrames,
            defaultDialogueFrame = dialogueFrames
        )
    }

    /**
     * Unlike buildLists, each of the notification's tutorial and default entries is a single
     * frame, so each is converted once with let instead of mapped.
     */
    suspend fun buildFramePair(arcadeData: ArcadeDataDb):ArcadeDialogueFrame{
        val notification = arcadeData.notification
        val tutorialFrame = notification?.tutorialFrame?.let {
            frameBuilder.buildDefaultFrame(
                data = it,
                segmentType = SegmentType.LINE,
                locale = appSharedPreferencesRepository.language() ?: "en",
                frameType = FrameType.DIALOGUE,
                isFirst = false,
                isLast = false
            )
        }

        val dialogueFrame = notification?.defaultFrame?.let {
            frameBuilder.buildDefaultFrame(
                data = it,
                segmentType = SegmentType.LINE,
                locale = appSharedPreferencesRepository.language() ?: "en",
                frameType = FrameType.DIALOGUE,
                isFirst = false,
                isLast = false
            )
        }

        return ArcadeDialogueFrame(
            tutorialFrame,
            dialogueFrame
        )
    }

}
