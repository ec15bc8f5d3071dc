/*
 * Reads and writes TaskBundleNetwork as an id plus a list of tasks, taking the list serializer
 * from TaskBundleNetwork.childSerializers instead of building its own. The descriptor, serialize
 * and deserialize all read slot 1 of that array, so element index 1 and array index 1 must stay
 * aligned. Decoding tracks the seen elements in a bit mask and fails unless both were present.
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

/** Serializer for [TaskBundleNetwork]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TaskBundleNetworkSerializer :
    KSerializer<TaskBundleNetwork> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.practice.frame.task.TaskDataNetwork.TaskBundleNetwork"
    ) {
        element("id", Int.serializer().descriptor)
        // Slot 1 is the ListSerializer over TaskNetworkSerializer; the !! throws during descriptor
        // initialisation if that slot is null.
        element("data", TaskBundleNetwork.childSerializers[1]!!.descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TaskBundleNetwork) {
        val output = encoder.beginStructure(descriptor)
        val cs = TaskBundleNetwork.childSerializers
        output.encodeIntElement(descriptor, 0, value.id)
        // The unchecked cast to KSerializer<Any?> lets the star-projected array entry accept
        // value.data; each TaskNetwork in it is then written by TaskNetworkSerializer.
        output.encodeSerializableElement(descriptor, 1, cs[1] as KSerializer<Any?>, value.data)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TaskBundleNetwork {
        val input = decoder.beginStructure(descriptor)
        val cs = TaskBundleNetwork.childSerializers
        // Bit mask of the elements read so far
        var i = 0
        var id = 0
        var data: List<TaskNetwork>? = null
        input.decodeSequentially()
        while (true) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    // The cast is unchecked; the list comes from the ListSerializer over
                    // TaskNetworkSerializer, so each entry is a TaskNetwork.
                    data = input.decodeSerializableElement(descriptor, 1, cs[1] as KSerializer<List<TaskNetwork>>, data)
                    i = i or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // With id missing, i is 2 and 2 and 3 gives 2, so the exception names id; an empty data
        // list still sets bit 2 and passes.
        if ((i and 3) != 3) {
            throwMissingFieldException(i, 3, descriptor)
        }
        return TaskBundleNetwork(
            id,
            data!!
        )
    }
}
