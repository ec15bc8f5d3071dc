/*
 * Reads and writes DefaultSceneData for kotlinx.serialization as two nullable elements:
 * completed_parts as a list of Ints and completed_games as a list of CompletedGameNetwork. The
 * serializer for completed_games is taken from position 1 of DefaultSceneData.childSerializers and
 * cast. The same lookup is repeated in childSerializers, deserialize and serialize, so all three
 * agree.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object DefaultSceneDataSerializer : GeneratedSerializer<DefaultSceneData> {

    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are wrapped with nullable, so an explicit null is accepted for either
        // element.
        val listSerializer = ListSerializer(Int.serializer())
        return arrayOf(
            listSerializer.nullable,
            (DefaultSceneData.childSerializers[1] as KSerializer<List<CompletedGameNetwork>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): DefaultSceneData {
        val listSerializer = ListSerializer(Int.serializer())
        val d1 = decoder.beginStructure(descriptor)
        d1.decodeSequentially()
        // Both values start as null, so a key missing from the input leaves that property null
        // instead of failing.
        var completedParts: List<Int>? = null
        var completedGames: List<CompletedGameNetwork>? = null
        for (decode in generateSequence(
            { d1.decodeElementIndex(descriptor) }
        )) when (decode) {
            CompositeDecoder.DECODE_DONE -> break

            // The current variable is passed as the previous value, so a repeated key hands the
            // earlier list back to the decoder.
            0 -> completedParts = d1.decodeNullableSerializableElement(descriptor, 0, listSerializer, completedParts)

            1 -> completedGames = d1.decodeNullableSerializableElement(descriptor, 1, DefaultSceneData.childSerializers[1] as KSerializer<List<CompletedGameNetwork>>, completedGames)

            else -> throw UnknownFieldException(decode)
        }
        d1.endStructure(descriptor)
        return DefaultSceneData(completedParts, completedGames)
    }

    /**
     * Both elements are written on every call, including null ones; how a null appears is left to
     * the encoder.
     */
    override fun serialize(encoder: Encoder, value: DefaultSceneData) {
        val listSerializer = ListSerializer(Int.serializer())
        val d1 = encoder.beginStructure(descriptor)
        d1.encodeNullableSerializableElement(descriptor, 0, listSerializer, value.completedParts)
        d1.encodeNullableSerializableElement(descriptor, 1, DefaultSceneData.childSerializers[1] as KSerializer<List<CompletedGameNetwork>>, value.completedGames)
        d1.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.DefaultSceneData",
            DefaultSceneDataSerializer,
            2
        )
        // completed_parts is index 0 and completed_games is index 1, matching the indices used in
        // deserialize and serialize.
        serialDescriptor.addElement("completed_parts", false)
        serialDescriptor.addElement("completed_games", false)
        descriptor = serialDescriptor
    }
}
