/*
 * Encodes and decodes TheorySentenceItemNetwork by hand with kotlinx.serialization's composite
 * API, over a three-element descriptor: 0 "id", 1 "sentenceWords", 2 "listenable". Decoding
 * matches each element the decoder yields by its index, ORs one bit per element into a mask and
 * throws unless all three bits are set. The word list uses the serializer stored at index 1 of
 * TheorySentenceItemNetwork.childSerializers in both directions. Encoding writes the three
 * elements in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theory.network

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object TheorySentenceItemNetworkSerializer : GeneratedSerializer<TheorySentenceItemNetwork> {
    /**
     * All three elements are non-optional, which is why the full mask is 0x7 rather than a subset.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.theory.common.TheorySentenceItemNetwork",
            this,
            3,
        )
            .apply {
                addElement("id", false)
                addElement("sentenceWords", false)
                addElement("listenable", false)
            }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        val childSerializers = TheorySentenceItemNetwork.childSerializers
        // Indices match the descriptor (int, word list, int); the !! needs entry 1 to be set.
        return arrayOf(IntSerializer, childSerializers[1]!!, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): TheorySentenceItemNetwork {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TheorySentenceItemNetwork.childSerializers
        compositeDecoder.decodeSequentially()
        // Never cleared, so the do-while repeats until the DECODE_DONE branch breaks out.
        var running = true
        // Holds the bits of elements seen: 0x1 for id, 0x2 for sentenceWords and 0x4 for
        // listenable.
        var index = 0
        // id and listenable start at 0 but are used only after the mask check proves both were
        // decoded.
        var id = 0
        var sentenceWords: List<TheoryWordItemNetwork>? = null
        var listenable = 0
        do {
            // Any index beyond 2 has no matching element and raises UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = compositeDecoder.decodeIntElement(descriptor, 0)
                    index = index or 0x00000001
                }

                1 -> {
                    sentenceWords = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, sentenceWords) as List<TheoryWordItemNetwork>
                    index = index or 0x00000002
                }

                2 -> {
                    listenable = compositeDecoder.decodeIntElement(descriptor, 2)
                    index = index or 0x00000004
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        } while (running)
        compositeDecoder.endStructure(descriptor)
        val resolvedId = id
        val resolvedSentenceWords = sentenceWords
        // Example: id and listenable without sentenceWords give 0x1 or 0x4 = 0x5, which is not
        // 0x7, so the exception reports sentenceWords as missing.
        if (index != 0x00000007) {
            throwMissingFieldException(index, 0x00000007, descriptor)
        }
        // Bit 0x2 was required above, so the !! meets a decoded list.
        return TheorySentenceItemNetwork(
            id = resolvedId,
            sentenceWords = resolvedSentenceWords!!,
            listenable = listenable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TheorySentenceItemNetwork,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val composite = compositeEncoder as CompositeEncoder
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeSerializableElement(
            descriptor,
            1,
            TheorySentenceItemNetwork.childSerializers[1] as KSerializer<Any?>,
            value.sentenceWords,
        )
        // listenable is written last, at index 2, matching the decoder's third branch.
        composite.encodeIntElement(descriptor, 2, value.listenable)
        compositeEncoder.endStructure(descriptor)
    }
}
