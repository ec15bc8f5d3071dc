/*
 * Encodes and decodes LongTextSentenceNetwork as two required elements, id and items. Decoding
 * reads elements in whatever order the format yields them, marks each in a two-bit mask and fails
 * unless both arrived. Encoding writes id and then items. The items list goes through slot 1 of
 * LongTextSentenceNetwork.serializers, which nests LongTextSentenceItemNetworkSerializer for each
 * entry.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textdata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LongTextSentenceNetworkSerializer : GeneratedSerializer<LongTextSentenceNetwork> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.info.longtext.LongTextDataNetwork.LongTextSentenceNetwork") {
        element("id", Int.serializer().descriptor)
        element("items", LongTextSentenceNetwork.serializers[1]!!.descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        listOf<KSerializer<*>>(Int.serializer(), LongTextSentenceNetwork.serializers[1]!!).toTypedArray()
    override fun deserialize(decoder: Decoder): LongTextSentenceNetwork {
        var flag = true
        // Bit 1 is id and bit 2 is items. For example, input holding only items leaves seen = 2,
        // and 2 and 3 = 2 ≠ 3, so decoding throws for the missing id.
        var seen = 0
        var obj0 = 0
        var obj1 = null as? List<LongTextSentenceItemNetwork>
        decoder.decodeStructure(descriptor) {
            while (flag) {
                // -1 ends the loop. Any index besides 0 and 1 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        obj0 = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The cast restores the list element type lost by the untyped array slot.
                        obj1 = decodeSerializableElement(descriptor, 1, LongTextSentenceNetwork.serializers[1]!!, obj1).let { it as List<LongTextSentenceItemNetwork> }
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // every element is required
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        // obj1!! holds after the check, because bit 2 is set only once a list was decoded into
        // obj1.
        return LongTextSentenceNetwork(obj0, obj1!!)
    }
    override fun serialize(encoder: Encoder, value: LongTextSentenceNetwork) =
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeSerializableElement(descriptor, 1, LongTextSentenceNetwork.serializers[1] as KSerializer<List<LongTextSentenceItemNetwork>>, value.items)
        }
}
