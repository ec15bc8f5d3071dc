/*
 * Reads and writes TaskNetwork as a two-element structure of Int fields, id and type, and serves
 * as the element serializer inside TaskBundleNetwork's list. serialize emits id and then type by
 * index. deserialize takes them in any order the decoder reports, marks each in a bit mask, and
 * builds a TaskNetwork only once both bits are set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.task

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [TaskNetwork]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TaskNetworkSerializer : KSerializer<TaskNetwork> {

    /**
     * The serial name nests under TaskBundleNetwork's name; indexes 0 (id) and 1 (type) are shared
     * by both methods below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.practice.frame.task.TaskDataNetwork.TaskBundleNetwork.TaskNetwork"
    ) {
        element("id", Int.serializer().descriptor)
        element("type", Int.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: TaskNetwork) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.type)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TaskNetwork {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far
        var i = 0
        // Both start at 0, but a 0 never reaches the result for a missing element, because the
        // mask check throws first.
        var id = 0
        var type = 0
        input.decodeSequentially()
        while (true) {
            // An element reported twice is decoded again and the later value wins; any index above
            // 1 raises UnknownFieldException.
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    type = input.decodeIntElement(descriptor, 1)
                    i = i or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: an entry with only type gives i = 2; 2 and 3 is 2, so the exception lists id as
        // missing.
        if ((i and 3) != 3) {
            throwMissingFieldException(i, 3, descriptor)
        }
        return TaskNetwork(
            id,
            type
        )
    }
}
