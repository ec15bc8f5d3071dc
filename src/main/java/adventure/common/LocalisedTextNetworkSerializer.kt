/*
 * Converts LocalisedTextNetwork to and from a two-element structure named lcid and value, using
 * kotlinx.serialization's internal serializer API. The descriptor fixes the element order.
 * deserialize and serialize use the same indices: 0 for the language id and 1 for the text.
 * Decoding reads each element the decoder reports, records its arrival in a bit mask, and fails
 * unless both arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package adventure.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

object LocalisedTextNetworkSerializer : GeneratedSerializer<LocalisedTextNetwork> {
    /**
     * Both elements are added as non-optional, which is why deserialize demands the full mask. The
     * index order here must match the indices used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.adventure.model.common.LocalisedTextNetwork",this, 2).apply {
            addElement("lcid", false)
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): LocalisedTextNetwork {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var field0: String? = null
        var field1: String? = null
        // Bit 0 marks lcid and bit 1 marks value. A repeated key overwrites the field and leaves
        // its bit set.
        var observedMask = 0b00
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                CompositeDecoder.UNKNOWN_NAME -> throw UnknownFieldException(index)
                0 ->{ field0 = dec.decodeStringElement(descriptor, 0); observedMask = observedMask or 0b01}

                1 -> {field1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(),field1); observedMask = observedMask or 0b10}

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // both elements are required, even the nullable one
        if (observedMask != 0b11) throwMissingFieldException(observedMask, 0b11, descriptor)
        // The mask check above guarantees that index 0 was decoded, so field0 holds a String and
        // this assertion cannot fail.
        return LocalisedTextNetwork(field0!!, field1)
    }

    override fun serialize(encoder: Encoder, value: LocalisedTextNetwork) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.languageId)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        }

    }
}
