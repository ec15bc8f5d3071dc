/*
 * Encodes and decodes LongTextDataNetwork as three required list elements: content_order,
 * images_data and text_data. Each list uses the serializer in the same slot, 0 to 2, of
 * LongTextDataNetwork.serializers. Decoding takes elements in whatever order the format reports
 * them, marks each one as a bit in a mask and throws if any of the three never arrived. Encoding
 * writes all three in index order. The descriptor, childSerializers, deserialize and serialize
 * must all keep the same index order as that array.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textdata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LongTextDataNetworkSerializer : GeneratedSerializer<LongTextDataNetwork> {
    /**
     * The element names are the keys the format reads and writes, and their order fixes the
     * indices 0, 1 and 2 used below. Each !! throws while this object is first initialized if that
     * slot of the array is null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.info.longtext.LongTextDataNetwork") {
        element("content_order", LongTextDataNetwork.serializers[0]!!.descriptor)
        element("images_data", LongTextDataNetwork.serializers[1]!!.descriptor)
        element("text_data", LongTextDataNetwork.serializers[2]!!.descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        listOf(LongTextDataNetwork.serializers[0]!!, LongTextDataNetwork.serializers[1]!!, LongTextDataNetwork.serializers[2]!!).toTypedArray()
    override fun deserialize(decoder: Decoder): LongTextDataNetwork {
        var flag = true
        // Bit 1 is content_order, bit 2 is images_data and bit 4 is text_data. For example, input
        // that has only content_order and text_data ends with seen = 5, and 5 and 7 = 5 ≠ 7, so
        // decoding throws.
        var seen = 0
        // Typed nulls, so that a value is passed as the previous value even before the element
        // appears.
        var obj0 = null as? List<TextDataContentOrderNetwork>
        var obj1 = null as? List<TextDataImagesNetwork>
        var obj2 = null as? List<LongTextSentenceNetwork>
        decoder.decodeStructure(descriptor) {
            while (flag) {
                // -1 ends the loop. Any index other than 0, 1 or 2 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // The cast only restores the list type, because the array holds untyped
                        // serializers. A bit is set only after its list has been decoded into the
                        // matching variable.
                        obj0 = decodeSerializableElement(descriptor, 0, LongTextDataNetwork.serializers[0]!!, obj0).let { it as List<TextDataContentOrderNetwork> }
                        seen = seen or 1
                    }
                    1 -> {
                        obj1 = decodeSerializableElement(descriptor, 1, LongTextDataNetwork.serializers[1]!!, obj1).let { it as List<TextDataImagesNetwork> }
                        seen = seen or 2
                    }
                    2 -> {
                        obj2 = decodeSerializableElement(descriptor, 2, LongTextDataNetwork.serializers[2]!!, obj2).let { it as List<LongTextSentenceNetwork> }
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // every element is required
        if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor)
        // These !! cannot fail after the mask check, because each bit is set only after a non-null
        // list was assigned.
        return LongTextDataNetwork(obj0!!, obj1!!, obj2!!)
    }
    /**
     * Always writes all three elements. The unchecked casts assume each array slot holds a
     * serializer for the matching list type.
     */
    override fun serialize(encoder: Encoder, value: LongTextDataNetwork) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, LongTextDataNetwork.serializers[0] as KSerializer<List<TextDataContentOrderNetwork>>, value.contentOrder)
            encodeSerializableElement(descriptor, 1, LongTextDataNetwork.serializers[1] as KSerializer<List<TextDataImagesNetwork>>, value.imagesData)
            encodeSerializableElement(descriptor, 2, LongTextDataNetwork.serializers[2] as KSerializer<List<LongTextSentenceNetwork>>, value.textData)
        }
}
