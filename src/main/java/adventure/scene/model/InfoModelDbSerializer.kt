/*
 * Reads and writes InfoModelDb as a structure with one required element, frame. The serializer
 * stored at InfoModelDb.serializers[0] is used for both the child list and the element itself.
 * deserialize loops over decoded indices until DECODE_DONE, tracks whether frame appeared in a
 * one-bit mask, and fails with a missing-field exception if it did not.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure.scene.model

import app.dialogue3.DialogueDefaultFrameDataDb
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [InfoModelDb].
 */
@OptIn(InternalSerializationApi::class)
object InfoModelDbSerializer : GeneratedSerializer<InfoModelDb> {
    /**
     * The count 1 must agree with the single addElement call, which makes 0 the only valid element
     * index.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.InfoModelDb",
                    this, 1).apply {
                addElement("frame", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            InfoModelDb.serializers[0]!!
    )

    override fun deserialize(decoder: Decoder): InfoModelDb {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = InfoModelDb.serializers
        input.decodeSequentially()
        var seen = 0
        var frame: DialogueDefaultFrameDataDb? = null

        var input2 = true
        while (input2) {
            // An empty structure reaches DECODE_DONE at once and leaves seen at 0. Any index other
            // than 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input2 = false
                0 -> {
                    // Passing frame as the previous value hands a repeated key's earlier result to
                    // the serializer, and the later result replaces it.
                    frame = input.decodeSerializableElement(descriptor, 0, serializers[0]!!, frame)
                            as DialogueDefaultFrameDataDb
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // the single element is required
        if ((seen and 1) != 1) {
            // With seen at 0, the test 0 != 1 holds, so this throws naming frame. frame!! below is
            // reached only after bit 0 was set.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return InfoModelDb(frame!!)
    }

    override fun serialize(encoder: Encoder, value: InfoModelDb) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, InfoModelDb.serializers[0]!!, value.frame)
        output.endStructure(descriptor)
    }
}
