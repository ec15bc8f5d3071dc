/*
 * Encodes and decodes StatusCategory as three elements: an Int "category_id" and nullable "name"
 * and "color" strings. serialize writes all three by index and passes nulls through
 * encodeNullableSerializableElement. deserialize reads the elements in any order into locals, sets
 * one mask bit per element and requires all three bits. A key may therefore carry null, but it may
 * not be absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.userstatus

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StatusCategorySerializer : GeneratedSerializer<StatusCategory> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.status.model.AllStatusesListModelNetwork.StatusCategory") {
            element("category_id", Int.serializer().descriptor)
            element("name", String.serializer().nullable.descriptor)
            element("color", String.serializer().nullable.descriptor)
        }

    override fun serialize(encoder: Encoder, value: StatusCategory) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.categoryId)
            // The plain String.serializer() is enough here, because the nullable encode call
            // handles the null case itself.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.color)
        }
    }

    override fun deserialize(decoder: Decoder): StatusCategory = decoder.decodeStructure(descriptor) {
        var categoryId = 0
        var name: String? = null
        var color: String? = null
        // The bits are 1 for category_id, 2 for name and 4 for color. For example,
        // {"category_id":5,"name":null} gives 1 or 2 = 3, and 3 and 7 = 3 ≠ 7, so color is
        // reported missing.
        var seen0 = 0
        var done = true
        while (done) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    categoryId = decodeIntElement(descriptor, index)
                    seen0 = seen0 or 1
                }

                1 -> {
                    // The previous value is passed to the decoder, and an explicit null still sets
                    // the bit.
                    name = decodeNullableSerializableElement(descriptor, index, String.serializer(), name)
                    seen0 = seen0 or 2
                }

                2 -> {
                    color = decodeNullableSerializableElement(descriptor, index, String.serializer(), color)
                    seen0 = seen0 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Every field must be present, even the nullable ones
        if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, descriptor)
        // No !! is needed, because categoryId is a primitive and the two strings may legitimately
        // be null.
        StatusCategory(categoryId, name, color)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
