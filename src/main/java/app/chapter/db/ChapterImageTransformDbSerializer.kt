/*
 * Encodes and decodes ChapterImageTransformDb as a two-element structure, position at index 0 and
 * rotation at index 1. The descriptor, the child serializer list, the decode loop and the encode
 * sequence all rely on that same index order. Decoding reads elements in whatever order the
 * decoder reports them and sets one bit in a mask for each element it sees. It throws a
 * missing-field error unless both bits are set. Encoding writes the two elements in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chapter.db

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException
import data.serialization.ImagePosition
import data.serialization.SerializableFloatPointDbSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ChapterImageTransformDbSerializer : GeneratedSerializer<ChapterImageTransformDb> {
    // The shared instance the Java companions hand out.
    @JvmField
    val instance: ChapterImageTransformDbSerializer = this

    /**
     * The serial name and the element names are what formats see, so renaming any of them changes
     * the encoded form and existing data stops matching; the count 2 must equal the number of
     * addElement calls.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterTransformDb.ChapterTransformDb.ChapterImageTransformDb",
        this,
        2
    ).apply {
        // false marks the element as non-optional, which is why decoding demands both elements.
        addElement("position", false)
        addElement("rotation", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Position i here must match descriptor index i: index 0 uses
     * SerializableFloatPointDbSerializer for the ImagePosition and index 1 uses a plain float.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializableFloatPointDbSerializer,
        Float.serializer()
    )

    override fun deserialize(decoder: Decoder): ChapterImageTransformDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var index: Int
        var flag = true
        var imagePosition: ImagePosition? = null

        // Bit i is set once element i is read: position sets 1 and rotation sets 2, so a complete
        // object ends at 3.
        var seenMask = 0
        var rotation = 0f

        while (flag) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    imagePosition = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        SerializableFloatPointDbSerializer,
                        imagePosition
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    rotation = composite.decodeFloatElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required
        if ((seenMask and 3) != 3) {
            // Example: input with only rotation leaves seenMask at 2; 2 and 3 is 2, not 3, so this
            // throws and reports position as missing.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The mask check guarantees that imagePosition was assigned, so the non-null assertion
        // cannot fail here.
        return ChapterImageTransformDb(
            imagePosition!!,
            rotation
        )
    }

    override fun serialize(encoder: Encoder, value: ChapterImageTransformDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor) as CompositeEncoder
        // index++ steps through 0 and then 1, so the two encode calls must stay in descriptor
        // order.
        var index = 0
        composite.encodeSerializableElement(
            descriptor,
            index++,
            SerializableFloatPointDbSerializer,
            value.position
        )
        composite.encodeFloatElement(descriptor, index, value.rotation)
        composite.endStructure(descriptor)
    }
}
