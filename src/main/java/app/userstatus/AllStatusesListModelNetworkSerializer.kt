/*
 * Encodes and decodes AllStatusesListModelNetwork as a structure with two list elements,
 * "status_categories" and "statuses". The descriptor fixes the element names and indices, and
 * serialize writes both lists by index. deserialize reads elements in whatever order the decoder
 * reports them and records each one in a bit mask. Both paths take their list serializers from the
 * model's companion array, so the descriptor order, that array and the indices used here must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.userstatus

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
@Suppress("UNCHECKED_CAST")
object AllStatusesListModelNetworkSerializer : GeneratedSerializer<AllStatusesListModelNetwork> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.status.model.AllStatusesListModelNetwork") {
            element("status_categories", ListSerializer(StatusCategorySerializer).descriptor)
            element("statuses", ListSerializer(StatusSerializer).descriptor)
        }

    override fun serialize(encoder: Encoder, value: AllStatusesListModelNetwork) {
        encoder.encodeStructure(descriptor) {
            // These casts are unchecked, which is why UNCHECKED_CAST is suppressed. They hold only
            // while companion slot 0 is the category list serializer and slot 1 is the status list
            // serializer.
            encodeSerializableElement(descriptor, 0, AllStatusesListModelNetwork.Companion.childSerializers[0] as SerializationStrategy<List<StatusCategory>>, value.statusCategories)
            encodeSerializableElement(descriptor, 1, AllStatusesListModelNetwork.Companion.childSerializers[1] as SerializationStrategy<List<Status>>, value.statuses)
        }
    }

    override fun deserialize(decoder: Decoder): AllStatusesListModelNetwork = decoder.decodeStructure(descriptor) {
        val childSerializers = AllStatusesListModelNetwork.Companion.childSerializers
        var statusCategories: List<StatusCategory>? = null
        var statuses: List<Status>? = null
        // Bit 1 marks status_categories and bit 2 marks statuses. For example, input with only
        // statuses leaves 2, and 2 and 3 = 2 ≠ 3, so the check below throws.
        var seen0 = 0
        var done = true
        while (done) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    statusCategories = decodeSerializableElement(descriptor, 0, childSerializers[0], statusCategories) as List<StatusCategory>
                    seen0 = seen0 or 1
                }

                1 -> {
                    statuses = decodeSerializableElement(descriptor, 1, childSerializers[1], statuses) as List<Status>
                    seen0 = seen0 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Both lists are required
        if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, descriptor)
        // The !! cannot fail here: each bit is set only after its list has been assigned, and the
        // mask check above throws if a bit is missing.
        AllStatusesListModelNetwork(statusCategories = statusCategories!!, statuses = statuses!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AllStatusesListModelNetwork.Companion.childSerializers[0], AllStatusesListModelNetwork.Companion.childSerializers[1])
}
