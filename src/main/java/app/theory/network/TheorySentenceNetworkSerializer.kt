/*
 * Encodes and decodes TheorySentenceNetwork by hand with kotlinx.serialization's composite API,
 * using a two-element descriptor for "id" and "items". Unlike the sibling serializers, items is
 * nullable: the reported child serializer and both the decode and encode calls use nullable
 * variants, so an explicit null is accepted and kept as a null list. The key itself is still
 * required, because decoding throws unless both bits of its mask are set. TheoryExampleNetwork
 * uses this serializer for each of its sentences.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theory.network

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object TheorySentenceNetworkSerializer : GeneratedSerializer<TheorySentenceNetwork> {
    /**
     * items is marked non-optional, so input must contain the key even when its value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.theory.common.TheorySentenceNetwork",
            this,
            2,
        )
            .apply {
                addElement("id", false)
                addElement("items", false)
            }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        val childSerializers = TheorySentenceNetwork.childSerializers
        // Entry 1 is wrapped with nullable so that the element reports null as an allowed value.
        return arrayOf(IntSerializer, childSerializers[1].nullable)
    }

    override fun deserialize(decoder: Decoder): TheorySentenceNetwork {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TheorySentenceNetwork.childSerializers
        compositeDecoder.decodeSequentially()
        var index = 0
        var bitMask = 0
        var id = 0
        var items: List<TheorySentenceItemNetwork>? = null
        // index stays 0, so only the DECODE_DONE break ends this loop.
        do {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = compositeDecoder.decodeIntElement(descriptor, decodeElementIndex)
                    bitMask = bitMask or 0x00000001
                }

                1 -> {
                    // The nullable variant returns null for an explicit null value, and bit 0x2 is
                    // set either way, so a present null counts as supplied.
                    items = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], items) as List<TheorySentenceItemNetwork>?
                    bitMask = bitMask or 0x00000002
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        } while (index != -1)
        compositeDecoder.endStructure(descriptor)
        // Example: {"id": 3, "items": null} sets 0x1 and 0x2, passes with mask 0x3 and yields
        // items = null, while {"id": 3} stops at 0x1 and throws.
        if (bitMask != 0x00000003) {
            throwMissingFieldException(bitMask, 0x00000003, this.descriptor)
        }
        return TheorySentenceNetwork(
            id = id,
            items = items,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TheorySentenceNetwork,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val composite = compositeEncoder as CompositeEncoder
        composite.encodeIntElement(descriptor, 0, value.id)
        // The nullable encode call writes null for a null list, so an object with items = null
        // still decodes through the nullable branch above.
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            TheorySentenceNetwork.childSerializers[1] as KSerializer<Any?>,
            value.items,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
