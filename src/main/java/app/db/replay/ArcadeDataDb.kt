/*
 * Holds one arcade record as it is stored: an integer game type, nullable media, dialogue and
 * character parts, and a nullable list of game entries, each under a fixed serial key.
 * Serialization goes through ArcadeDataDbSerializer. That serializer decodes the nine keys into
 * locals and records each key it sees as a bit. It then hands the mask to the secondary
 * constructor for the required-key check. The companion array gives that serializer one shared
 * list serializer for the game data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import app.dialogue3.DialogueDefaultFrameDataDb
import app.mediafile.MediaFileModelDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Arcade data db.
 *
 */
@Serializable(with = ArcadeDataDbSerializer::class)
data class ArcadeDataDb(
    @SerialName("game_type")
    val gameType: Int,
    @SerialName("splash_background")
    val splashBackground: MediaFileModelDb?,
    @SerialName("default_background")
    val defaultBackground: MediaFileModelDb?,
    @SerialName("introduction")
    val introduction: DialogueDefaultFrameDataDb?,
    @SerialName("notification")
    val notification: ArcadeDialogueFrameDataDb?,
    @SerialName("end_game")
    val gameEnd: DialogueDefaultFrameDataDb?,
    @SerialName("game_result")
    val gameResult: ArcadeGameResultDialogueFrames?,
    @SerialName("game_data")
    val gameData: List<ArcadeGameDataDb>?,
    @SerialName("replay_character")
    val replayCharacter: ArcadeReplayCharacterDb?,
) {
    // Used by the serializer; every element is required, so all nine bits must be set in the mask.
    constructor(
        seen: Int,
        gameType: Int,
        splashBackground: MediaFileModelDb?,
        defaultBackground: MediaFileModelDb?,
        introduction: DialogueDefaultFrameDataDb?,
        notification: ArcadeDialogueFrameDataDb?,
        gameEnd: DialogueDefaultFrameDataDb?,
        gameResult: ArcadeGameResultDialogueFrames?,
        gameData: List<ArcadeGameDataDb>?,
        replayCharacter: ArcadeReplayCharacterDb?,
    ) : this(
        gameType.also {
            // Bit i stands for element i, so 511 (0x1ff) means all nine keys were read. For
            // example, input without a "replay_character" key gives 255, which fails this test and
            // throws.
            if (511 != (seen and 0x1ff)) {
                throwMissingFieldException(seen, 511, ArcadeDataDbSerializer.descriptor)
            }
        },
        splashBackground,
        defaultBackground,
        introduction,
        notification,
        gameEnd,
        gameResult,
        gameData,
        replayCharacter,
    )

    companion object {
        // Indexed by element position. Only slot 7, the game data list, holds a serializer, and
        // ArcadeDataDbSerializer reads it for its child array, for decoding and for encoding.
        val childSerializers = arrayOf<KSerializer<*>?>(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(ArcadeGameDataDbSerializer),
            null,
        )
    }
}
