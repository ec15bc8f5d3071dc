/*
 * Converts ImagePosition to and from a structure of two floats, x at element 0 and y at element 1,
 * under a fixed serial name. The one descriptor drives both directions, so its element indexes
 * must match the when branches in deserialize and the encode calls in serialize. deserialize reads
 * elements in any order the format reports and records each one it sees in a bitmask, which goes
 * to the ImagePosition constructor along with the values. serialize always writes both elements in
 * index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.serialization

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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SerializableFloatPointDbSerializer : GeneratedSerializer<ImagePosition> {
    /**
     * Both elements are added as non-optional (false); the order of the addElement calls fixes
     * index 0 as x and index 1 as y.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.common.SerializableFloatPointDb", this, 2).apply {
            addElement("x", false)
            addElement("y", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Float.serializer(), Float.serializer())

    override fun deserialize(decoder: Decoder): ImagePosition {
        val desc = descriptor
        val inputComposite = decoder.beginStructure(desc)
        // The result is ignored, so decoding always goes through the decodeElementIndex loop, even
        // for formats that could decode sequentially.
        inputComposite.decodeSequentially()
        var x = 0.0f
        var y = 0.0f
        // One bit per decoded element, checked by the constructor
        var seen = 0

        do {
            // -1 (end of structure) stops the loop, and any index above 1 throws. For input
            // holding only x, seen ends as 1 and y stays 0.0f; for both fields, seen is 3.
            when (val index = inputComposite.decodeElementIndex(desc)) {
                -1 -> break
                0 -> {
                    x = inputComposite.decodeFloatElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    y = inputComposite.decodeFloatElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        // endStructure runs only after the loop ends, so an UnknownFieldException skips it.
        inputComposite.endStructure(desc)
        return ImagePosition(seen, x, y)
    }

    override fun serialize(encoder: Encoder, value: ImagePosition) {
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.x)
        output.encodeFloatElement(descriptor, 1, value.y)
        output.endStructure(descriptor)
    }
}
