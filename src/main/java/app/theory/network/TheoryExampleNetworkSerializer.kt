/*
 * Encodes and decodes TheoryExampleNetwork by hand through kotlinx.serialization's composite
 * encoder and decoder, using a two-element descriptor whose indices 0 and 1 stand for "id" and
 * "items". Decoding takes elements in whatever order the decoder yields them, marks each one seen
 * in a bit mask and fails if either is absent. Encoding writes id, then items. Both directions
 * take the list serializer from TheoryExampleNetwork.childSerializers, so they stay in step.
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

object TheoryExampleNetworkSerializer : GeneratedSerializer<TheoryExampleNetwork> {
    /**
     * The order of elements here fixes the indices used in deserialize and serialize; both are
     * marked non-optional, so each must be present in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.theory.common.TheoryExampleNetwork",
            this,
            2,
        )
            .apply {
                addElement("id", false)
                addElement("items", false)
            }

    /**
     * Index 1 uses the shared list entry; the !! requires that entry to be non-null.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> =
        arrayOf(IntSerializer, TheoryExampleNetwork.childSerializers[1]!!)

    override fun deserialize(decoder: Decoder): TheoryExampleNetwork {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TheoryExampleNetwork.childSerializers
        compositeDecoder.decodeSequentially()
        var index = 0
        // Bit 0x1 marks id and bit 0x2 marks items; only 0x3 means both arrived, and ORing a bit
        // twice leaves the mask unchanged.
        var bitMask = 0
        var id = 0
        var examples: List<TheorySentenceNetwork>? = null
        // index stays 0, so the loop condition always holds and the loop is left only by the
        // DECODE_DONE break.
        do {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 0x00000001
                }

                1 -> {
                    // The list is read with the child serializer at index 1, the same entry
                    // serialize uses for writing.
                    examples = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, examples) as List<TheorySentenceNetwork>
                    bitMask = bitMask or 0x00000002
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        } while (index != -1)
        compositeDecoder.endStructure(descriptor)
        val resolvedId = id
        val resolvedExamples = examples
        // Example: input with only "id" leaves bitMask at 0x1, which differs from 0x3, so the
        // missing-field exception reports the unset element before any object is built.
        if (bitMask != 0x00000003) {
            throwMissingFieldException(bitMask, 0x00000003, descriptor)
        }
        // The mask check above proves that items was decoded, so the !! only meets a list that was
        // set.
        return TheoryExampleNetwork(
            id = resolvedId,
            examples = resolvedExamples!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TheoryExampleNetwork,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val composite = compositeEncoder as CompositeEncoder
        // Elements are written in descriptor order, with the same indices the decoder matches, so
        // the output decodes back through deserialize.
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeSerializableElement(
            descriptor,
            1,
            TheoryExampleNetwork.childSerializers[1] as KSerializer<Any?>,
            value.examples,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
