/*
 * Reads and writes the quiz part of a completed scene as an object with one list key,
 * completed_games. Decoding marks the key in a one-bit mask and passes the mask to
 * CompletedQuizData's constructor. That constructor throws when the key is missing. Encoding
 * always writes the list.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for CompletedQuizData: one required element, completed_games, at index 0.
 */
object CompletedQuizDataSerializer : GeneratedSerializer<CompletedQuizData> {
    /**
     * Built once and shared by childSerializers, deserialize and serialize, so all three agree on
     * the element serializer.
     */
    private val gamesSerializer: KSerializer<List<CompletedGameNetwork>> =
        ListSerializer(CompletedGameNetworkSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData.CompletedQuizData",
        this,
        1
    ).apply {
        addElement("completed_games", false)
    }

    /**
     * The only child serializer, matching index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(gamesSerializer)

    override fun deserialize(decoder: Decoder): CompletedQuizData {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var completedGames: List<CompletedGameNetwork>? = null
        // Reads until DECODE_DONE; any index but 0 throws UnknownFieldException.
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The list decoded so far is passed as the previous value, for the list
                    // serializer to build on if the key comes again.
                    completedGames = input.decodeSerializableElement(descriptor, 0, gamesSerializer, completedGames)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Without the key, seen is 0 and completedGames null, so the constructor's check throws
        // before the !! is reached.
        return CompletedQuizData(seen, completedGames)
    }

    override fun serialize(encoder: Encoder, value: CompletedQuizData) {
        val output = encoder.beginStructure(descriptor)
        // The list is written even when empty.
        output.encodeSerializableElement(descriptor, 0, gamesSerializer, value.completedGames)
        output.endStructure(descriptor)
    }
}
