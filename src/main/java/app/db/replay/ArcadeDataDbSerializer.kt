/*
 * Converts ArcadeDataDb to and from any kotlinx.serialization format by hand. The descriptor lists
 * nine required keys in a fixed index order, and childSerializers, deserialize and serialize all
 * use that same order. Decoding loops over the element indices the format reports, stores each
 * value in a local and sets the element's bit. After endStructure, the mask and values go to the
 * data class's secondary constructor, which throws when a key was never seen. Encoding writes all
 * nine elements in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDbSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ArcadeDataDbSerializer : GeneratedSerializer<ArcadeDataDb> {
    /**
     * The descriptor draws its element descriptors from this array, so each entry must sit at the
     * index given to addElement. Every element except the game type is wrapped with nullable,
     * because those properties accept null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(), // gameType
            MediaFileModelDbSerializer.nullable, // splashBackground
            MediaFileModelDbSerializer.nullable, // defaultBackground
            DialogueDefaultFrameDataDbSerializer.nullable, // introduction
            ArcadeDialogueFrameDataDbSerializer.nullable, // notification
            DialogueDefaultFrameDataDbSerializer.nullable, // end of game
            ArcadeGameResultDialogueFramesSerializer.nullable, // game results
            (ArcadeDataDb.childSerializers[7] as KSerializer<List<ArcadeGameDataDb>>).nullable, // game data
            ArcadeReplayCharacterDbSerializer.nullable, // replay character
        )

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.arcade.model.ArcadeDataDb", ArcadeDataDbSerializer, 9)
            .apply {
                addElement("game_type", false)
                addElement("splash_background", false)
                addElement("default_background", false)
                addElement("introduction", false)
                addElement("notification", false)
                addElement("end_game", false)
                addElement("game_result", false)
                addElement("game_data", false)
                addElement("replay_character", false)
            }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ArcadeDataDb {
        val descriptor = descriptor
        val childSerializers = ArcadeDataDb.childSerializers
        val composite = decoder.beginStructure(descriptor)

        // Its Boolean result is not used, so decoding always goes through the index loop below.
        composite.decodeSequentially()

        // These start values stay in place for keys that never arrive. The bit mask, not these
        // values, tells the constructor which keys were read.
        var gameType = 0
        var splashBackground: MediaFileModelDb? = null
        var defaultBackground: MediaFileModelDb? = null
        var introduction: DialogueDefaultFrameDataDb? = null
        var notification: ArcadeDialogueFrameDataDb? = null
        var gameEnd: DialogueDefaultFrameDataDb? = null
        var gameResult: ArcadeGameResultDialogueFrames? = null
        var gameData: List<ArcadeGameDataDb>? = null
        var replayCharacter: ArcadeReplayCharacterDb? = null

        var continueReading = true
        // Bit i is set when element i is decoded; for example, game_type sets 1 and
        // replay_character sets 256.
        var bitField = 0

        while (continueReading) {
            // Keys can arrive in any order. The format maps each one to its descriptor index and
            // returns -1 once the structure has no more elements.
            val idx = composite.decodeElementIndex(descriptor)

            when (idx) {
                -1 -> continueReading = false

                0 -> {
                    gameType = composite.decodeIntElement(descriptor, 0)
                    bitField = bitField or 1
                }

                1 -> {
                    // The current value is passed as the previous one. If a key repeats, the
                    // returned value replaces the earlier one and the same bit is set again.
                    splashBackground = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        MediaFileModelDbSerializer,
                        splashBackground,
                    )
                    bitField = bitField or 2
                }

                2 -> {
                    defaultBackground = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        MediaFileModelDbSerializer,
                        defaultBackground,
                    )
                    bitField = bitField or 4
                }

                3 -> {
                    introduction = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        DialogueDefaultFrameDataDbSerializer,
                        introduction,
                    )
                    bitField = bitField or 8
                }

                4 -> {
                    notification = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        ArcadeDialogueFrameDataDbSerializer,
                        notification,
                    )
                    bitField = bitField or 16
                }

                5 -> {
                    gameEnd = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        DialogueDefaultFrameDataDbSerializer,
                        gameEnd,
                    )
                    bitField = bitField or 32
                }

                6 -> {
                    gameResult = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        ArcadeGameResultDialogueFramesSerializer,
                        gameResult,
                    )
                    bitField = bitField or 64
                }

                7 -> {
                    // The unchecked cast relies on slot 7 of ArcadeDataDb.childSerializers holding
                    // the list serializer for ArcadeGameDataDb.
                    gameData = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        childSerializers[7] as KSerializer<List<ArcadeGameDataDb>>,
                        gameData,
                    )
                    bitField = bitField or 128
                }

                8 -> {
                    replayCharacter = composite.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        ArcadeReplayCharacterDbSerializer,
                        replayCharacter,
                    )
                    bitField = bitField or 256
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        // Closes the structure before the object is built, so the format has finished with this
        // element's input.
        composite.endStructure(descriptor)
        // The secondary constructor checks the mask against 511 before any property is set. A
        // missing key therefore fails here with a missing-field error naming the fields from the
        // descriptor, instead of producing a default.
        return ArcadeDataDb(
            bitField,
            gameType,
            splashBackground,
            defaultBackground,
            introduction,
            notification,
            gameEnd,
            gameResult,
            gameData,
            replayCharacter,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ArcadeDataDb) {
        val descriptor = descriptor
        // Every element below is handed to the encoder in index order, null values included,
        // matching the nine keys that decoding requires.
        val composite = encoder.beginStructure(descriptor)

        with(composite as CompositeEncoder) {
            // game_type is the only non-nullable element, so it uses the primitive Int call.
            encodeIntElement(descriptor, 0, value.gameType)
            encodeNullableSerializableElement(
                descriptor,
                1,
                MediaFileModelDbSerializer,
                value.splashBackground
            )
            encodeNullableSerializableElement(
                descriptor,
                2,
                MediaFileModelDbSerializer,
                value.defaultBackground
            )
            encodeNullableSerializableElement(
                descriptor,
                3,
                DialogueDefaultFrameDataDbSerializer,
                value.introduction
            )
            encodeNullableSerializableElement(
                descriptor,
                4,
                ArcadeDialogueFrameDataDbSerializer,
                value.notification
            )
            encodeNullableSerializableElement(
                descriptor,
                5,
                DialogueDefaultFrameDataDbSerializer,
                value.gameEnd
            )
            encodeNullableSerializableElement(
                descriptor,
                6,
                ArcadeGameResultDialogueFramesSerializer,
                value.gameResult
            )
            // Uses the same shared list serializer as decoding, so both directions agree on the
            // game data format.
            encodeNullableSerializableElement(
                descriptor,
                7,
                ArcadeDataDb.childSerializers[7] as KSerializer<List<ArcadeGameDataDb>>,
                value.gameData
            )
            encodeNullableSerializableElement(
                descriptor,
                8,
                ArcadeReplayCharacterDbSerializer,
                value.replayCharacter
            )
        }

        // Must follow the last element so the format can close the structure it opened in
        // beginStructure.
        composite.endStructure(descriptor)
    }
}
