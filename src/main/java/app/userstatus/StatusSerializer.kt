/*
 * Encodes and decodes Status as ten elements, from "id" to "is_deleted". The descriptor fixes each
 * element's name and index, and serialize writes every element by that index. deserialize reads
 * elements in any order into locals and sets one bit per element in a mask. Only after the mask
 * check does it build Status positionally. Every element is non-optional, so even the nullable
 * ones must appear in the input, though their value may be null. Adding a field means changing the
 * descriptor, serialize, the locals, the decode branch, the mask constant, the constructor call
 * and childSerializers together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.userstatus

import app.network.status.StatusImageNetwork
import app.network.status.StatusImageNetworkSerializer
import app.network.status.StatusNameNetwork
import app.network.status.StatusNameNetworkSerializer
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
object StatusSerializer : GeneratedSerializer<Status> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.status.model.AllStatusesListModelNetwork.Status") {
            // isOptional = false agrees with the mask check in deserialize, which rejects any
            // absent key.
            element("id", Int.serializer().descriptor, isOptional = false)
            // image and name take their element descriptors from the nullable forms of their own
            // serializers, so the descriptor allows null for both.
            element("image", StatusImageNetworkSerializer.nullable.descriptor, isOptional = false)
            element("trigger", Int.serializer().nullable.descriptor, isOptional = false)
            element("motivational_text", String.serializer().nullable.descriptor, isOptional = false)
            element("index", Int.serializer().nullable.descriptor, isOptional = false)
            element("description_in_profile", String.serializer().nullable.descriptor, isOptional = false)
            element("category_id", Int.serializer().nullable.descriptor, isOptional = false)
            element("date_assignment", Int.serializer().nullable.descriptor, isOptional = false)
            element("name", StatusNameNetworkSerializer.nullable.descriptor, isOptional = false)
            element("is_deleted", Boolean.serializer().nullable.descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: Status) {
        encoder.encodeStructure(descriptor) {
            // Only id uses a primitive encode. The other nine go through
            // encodeNullableSerializableElement, which hands null values to the encoder instead of
            // to the element serializer.
            encodeIntElement(descriptor, 0, value.statusId)
            encodeNullableSerializableElement(descriptor, 1, StatusImageNetworkSerializer, value.image)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.trigger)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.motivationText)
            encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.order)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.profileDescription)
            encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.categoryId)
            encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.dateAssignment)
            encodeNullableSerializableElement(descriptor, 8, StatusNameNetworkSerializer, value.name)
            encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.isRemoved)
        }
    }

    override fun deserialize(decoder: Decoder): Status = decoder.decodeStructure(descriptor) {
        // Zero and null are placeholders; the mask check guarantees that each slot was filled from
        // input before Status is built.
        var statusId = 0
        var image: StatusImageNetwork? = null
        var trigger: Int? = null
        var motivationText: String? = null
        var order: Int? = null
        var profileDescription: String? = null
        var categoryId: Int? = null
        var dateAssignment: Int? = null
        var name: StatusNameNetwork? = null
        var isDeleted: Boolean? = null

        // Bit k is set when element k is read, from 0x001 for id up to 0x200 for is_deleted, so
        // all ten elements together give 0x3ff.
        var seen0 = 0
        var done = true
        while (done) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already set, so
                    // duplicates are not rejected.
                    statusId = decodeIntElement(descriptor, index)
                    seen0 = seen0 or 0x00000001
                }

                1 -> {
                    // The current local is passed as the previous value, and an explicit null
                    // still counts as present.
                    image = decodeNullableSerializableElement(descriptor, index, StatusImageNetworkSerializer, image)
                    seen0 = seen0 or 0x00000002
                }

                2 -> {
                    trigger = decodeNullableSerializableElement(descriptor, index, Int.serializer(), trigger)
                    seen0 = seen0 or 0x00000004
                }

                3 -> {
                    motivationText = decodeNullableSerializableElement(descriptor, index, String.serializer(), motivationText)
                    seen0 = seen0 or 0x00000008
                }

                4 -> {
                    order = decodeNullableSerializableElement(descriptor, index, Int.serializer(), order)
                    seen0 = seen0 or 0x00000010
                }

                5 -> {
                    profileDescription = decodeNullableSerializableElement(descriptor, index, String.serializer(), profileDescription)
                    seen0 = seen0 or 0x00000020
                }

                6 -> {
                    // category_id is nullable here, unlike the required Int in StatusCategory.
                    categoryId = decodeNullableSerializableElement(descriptor, index, Int.serializer(), categoryId)
                    seen0 = seen0 or 0x00000040
                }

                7 -> {
                    dateAssignment = decodeNullableSerializableElement(descriptor, index, Int.serializer(), dateAssignment)
                    seen0 = seen0 or 0x00000080
                }

                8 -> {
                    name = decodeNullableSerializableElement(descriptor, index, StatusNameNetworkSerializer, name)
                    seen0 = seen0 or 0x00000100
                }

                9 -> {
                    // The local is named isDeleted, but it fills the isRemoved property.
                    isDeleted = decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), isDeleted)
                    seen0 = seen0 or 0x00000200
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Every field must be present, even the nullable ones
        if (0x3ff != (seen0 and 0x3ff)) throwMissingFieldException(seen0, 0x3ff, descriptor)
        // For example, input lacking only "trigger" gives 0x3fb, and 0x3fb and 0x3ff = 0x3fb ≠
        // 0x3ff, so the check above throws before this point. The arguments are positional and
        // must follow the constructor's order.
        Status(
            statusId,
            image,
            trigger,
            motivationText,
            order,
            profileDescription,
            categoryId,
            dateAssignment,
            name,
            isDeleted
        )
    }

    /**
     * Returned in descriptor index order; the nullable wrappers match the nullable element
     * descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            StatusImageNetworkSerializer.nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            StatusNameNetworkSerializer.nullable,
            Boolean.serializer().nullable,
        )
    }
}
