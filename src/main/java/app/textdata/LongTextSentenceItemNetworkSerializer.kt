/*
 * Encodes and decodes LongTextSentenceItemNetwork as three required elements in index order: id,
 * sentenceWords and listenable. The word list goes through slot 1 of
 * LongTextSentenceItemNetwork.serializers, and both Int elements use primitive element calls.
 * Decoding accepts the elements in any order and records each in a bit mask. It throws if any
 * element is absent, so a word list can never silently default.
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
object LongTextSentenceItemNetworkSerializer : GeneratedSerializer<LongTextSentenceItemNetwork> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.info.longtext.LongTextDataNetwork.LongTextSentenceItemNetwork") {
        element("id", Int.serializer().descriptor)
        element("sentenceWords", LongTextSentenceItemNetwork.serializers[1]!!.descriptor)
        element("listenable", Int.serializer().descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        listOf<KSerializer<*>>(Int.serializer(), LongTextSentenceItemNetwork.serializers[1]!!, Int.serializer()).toTypedArray()
    override fun deserialize(decoder: Decoder): LongTextSentenceItemNetwork {
        var flag = true
        // Bit 1 is id, bit 2 is sentenceWords and bit 4 is listenable. For example, input without
        // listenable leaves seen = 3, and 3 and 7 = 3 ≠ 7, so throwMissingFieldException runs.
        var seen = 0
        // The 0 starting values for obj0 and obj2 are only placeholders. The mask, not these
        // defaults, decides whether the field was present.
        var obj0 = 0
        var obj1 = null as? List<LongTextWordItemNetwork>
        var obj2 = 0
        decoder.decodeStructure(descriptor) {
            while (flag) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        obj0 = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The cast restores the element type that the untyped array slot loses.
                        // obj1 is passed along as the previous value.
                        obj1 = decodeSerializableElement(descriptor, 1, LongTextSentenceItemNetwork.serializers[1]!!, obj1).let { it as List<LongTextWordItemNetwork> }
                        seen = seen or 2
                    }
                    2 -> {
                        obj2 = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // every element is required
        if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor)
        // obj1!! holds here because bit 2 is set only after a decoded list was assigned to obj1.
        return LongTextSentenceItemNetwork(obj0, obj1!!, obj2)
    }
    /**
     * Always writes all three elements. The unchecked cast relies on slot 1 holding the
     * ListSerializer(LongTextWordItemNetworkSerializer) set in the companion.
     */
    override fun serialize(encoder: Encoder, value: LongTextSentenceItemNetwork) =
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeSerializableElement(descriptor, 1, LongTextSentenceItemNetwork.serializers[1] as KSerializer<List<LongTextWordItemNetwork>>, value.sentenceWords)
            encodeIntElement(descriptor, 2, value.listenable)
        }
}
