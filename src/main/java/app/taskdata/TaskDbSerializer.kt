/*
 * Encodes and decodes TaskDb as a structure of two Int elements, id and then type, through
 * kotlinx.serialization's internal plugin-style API, which the file-level suppressions and opt-ins
 * make reachable. serialize always writes both elements in index order. deserialize accepts the
 * elements in whatever order the decoder reports them, records each one in a bit mask, and fails
 * if either is missing after the structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.taskdata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer of the Java TaskDb: two required Int elements, id at index 0 and type at index 1.
 */
@OptIn(InternalSerializationApi::class)
object TaskDbSerializer : GeneratedSerializer<TaskDb> {
    /**
     * The order of the elements here fixes the indices that serialize and deserialize use: id is 0
     * and type is 1. Passing false marks both as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.task.TaskDataDb.TaskDb", this, 2).apply {
        addElement("id", false)
        addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): TaskDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        // Bit 0 marks id and bit 1 marks type; TaskDb's decoding constructor checks that both are set.
        var seen = 0
        var id = 0
        var type = 0
        while (loop) {
            // decodeElementIndex may report the elements in any order. Any index other than 0, 1
            // or DECODE_DONE is rejected, not skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    id = composite.decodeIntElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    type = composite.decodeIntElement(descriptor, index)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Masking with 3 catches a missing element: if only id was decoded, seen is 1, and the
        // thrown exception reports type as the missing field.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return TaskDb(id, type)
    }

    /**
     * Both elements are always written, so output that deserialize reads back sets both bits.
     */
    override fun serialize(encoder: Encoder, value: TaskDb) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeIntElement(descriptor, 1, value.type)
        composite.endStructure(descriptor)
    }
}
