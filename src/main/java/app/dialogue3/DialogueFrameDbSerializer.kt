/*
 * Reads and writes a DialogueFrameDb as a two-element structure of ints: id at index 0 and
 * contentType at index 1. The descriptor fixes element names and indices, childSerializers lists
 * an Int serializer per index in the same order, and deserialize and serialize address elements by
 * those indices. Decoding records each element it reads in a bit mask and fails unless both were
 * present, so the constructor receives only values read from input.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(
    InternalSerializationApi::class,
    ExperimentalSerializationApi::class
)
object DialogueFrameDbSerializer : GeneratedSerializer<DialogueFrameDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.adventure.scenecontent.model.dialogue.DialogueFrameDb",
            this,
            2
        ).apply {
            // Declaration order sets the indices used below; both are marked non-optional, so a
            // missing key is an error rather than a default.
            addElement("id", false)
            addElement("contentType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): DialogueFrameDb {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var id = 0
        var contentType = 0
        // Bit 1 marks id and bit 2 marks contentType; the zeros above are only placeholders until
        // those bits are set.
        var seenMask = 0
        var decoding = true

        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    contentType = compositeDecoder.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        return DialogueFrameDb(id, contentType)
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: DialogueFrameDb) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeIntElement(descriptor, 1, value.contentType)
        compositeEncoder.endStructure(descriptor)
    }
}
