/*
 * Reads and writes TextTaskDataNetwork as an id and a list of strings, reusing the String list
 * serializer in slot 1 of TextTaskDataNetwork.childSerializers for the descriptor and for both
 * directions. Decoding accepts the two elements in any order, tracks them in a bit mask, and fails
 * before building the object if either is absent. An empty list is a valid value and sets its bit
 * like any other.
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

/** Serializer for [TextTaskDataNetwork]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TextTaskDataNetworkSerializer : KSerializer<TextTaskDataNetwork> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.practice.frame.task.TaskDataNetwork.TextTaskDataNetwork"
    ) {
        element("id", Int.serializer().descriptor)
        // Taking slot 1's list descriptor keeps the descriptor and the actual list encoding in
        // agreement; the !! throws during initialisation if slot 1 is null.
        element("data", TextTaskDataNetwork.childSerializers[1]!!.descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TextTaskDataNetwork) {
        val output = encoder.beginStructure(descriptor)
        val cs = TextTaskDataNetwork.childSerializers
        output.encodeIntElement(descriptor, 0, value.id)
        // Cast to KSerializer<Any?> so the star-projected array entry accepts value.data; each
        // string is then written by String.serializer().
        output.encodeSerializableElement(descriptor, 1, cs[1] as KSerializer<Any?>, value.data)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextTaskDataNetwork {
        val input = decoder.beginStructure(descriptor)
        val cs = TextTaskDataNetwork.childSerializers
        // Bit mask of the elements read so far
        var i = 0
        var id = 0
        var data: List<String>? = null
        input.decodeSequentially()
        while (true) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    // The star-projected serializer returns an untyped value, so the result is
                    // cast to List<String> before it is stored.
                    data = input.decodeSerializableElement(descriptor, 1, cs[1]!!, data) as List<String>
                    i = i or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only the id gives i = 1; 1 and 3 is 1, so data is reported missing.
        if ((i and 3) != 3) {
            throwMissingFieldException(i, 3, descriptor)
        }
        // data!! holds because bit 2 is set only after data is assigned.
        return TextTaskDataNetwork(
            id,
            data!!
        )
    }
}
