/*
 * Converts a TheoryFrameDb to and from a structure of two required Int elements, "id" at index 0
 * and "frameType" at index 1. deserialize loops over decodeElementIndex, stores each Int and sets
 * bit (1 shl index) in a mask. It then ends the structure and calls throwMissingFieldException
 * unless both bits are set. serialize writes the two Ints in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db.theory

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
 * Serializer for [TheoryFrameDb].
 */
@OptIn(InternalSerializationApi::class)
object TheoryFrameDbSerializer : GeneratedSerializer<TheoryFrameDb> {
    /**
     * Both flags are false, so neither element is optional. The indexes given by the order of
     * these calls must match the when branches and the indexes used in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.theory.frame.TheoryFrameDb", this, 2).apply {
            addElement("id", false)
            addElement("frameType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): TheoryFrameDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()

        var loop = true

        var maskTagIndex: Int = 0
        // The zero start values are never returned for an absent element, because the mask check
        // throws first. An id of 0 in the output always came from the input.
        var id: Int = 0
        var frameType: Int = 0

        while (loop) {
            // Any index other than 0 or 1 throws UnknownFieldException. A duplicated element keeps
            // its last value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    loop = false
                }

                0 -> {
                    id = composite.decodeIntElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                1 -> {
                    frameType = composite.decodeIntElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // If only id arrives, the mask is 1, and 1 and 3 is 1, not 3, so a missing-field exception
        // is thrown instead of building the object.
        composite.endStructure(descriptor)
        // Both elements are required
        if ((maskTagIndex and 3) != 3) throwMissingFieldException(maskTagIndex, 3, descriptor)
        return TheoryFrameDb(
            id,
            frameType,
        )
    }

    /**
     * Both Ints are written on every call, so the output always satisfies the mask check in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: TheoryFrameDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeIntElement(descriptor, 1, value.frameType)

        composite.endStructure(descriptor)
    }
}
