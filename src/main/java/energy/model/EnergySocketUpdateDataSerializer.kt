/*
 * Converts the top-level socket update to and from a three-element structure of status, action and
 * data. status goes through StatusSerializer in its non-nullable form, action is a nullable
 * string, and data is a nullable payload handled by DataSerializer. Decoding records each key it
 * reads in a bitmask and builds EnergySocketUpdateData only once all three keys were read. A
 * missing status, action or data key therefore fails, even where a null value would be accepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package energy.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EnergySocketUpdateDataSerializer : GeneratedSerializer<EnergySocketUpdateData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData",
        this, 3
    ).apply {
        addElement("status", false)
        addElement("action", false)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StatusSerializer, String.serializer().nullable, DataSerializer.nullable)

    override fun serialize(encoder: Encoder, value: EnergySocketUpdateData) {
        encoder.beginStructure(descriptor).run {
            // status uses the non-null encode call because its property type has no null.
            encodeSerializableElement(descriptor, 0, StatusSerializer, value.status)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.action)
            encodeNullableSerializableElement(descriptor, 2, DataSerializer, value.data)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EnergySocketUpdateData = decoder.beginStructure(descriptor).run {
        decodeSequentially()

        var seen = 0
        var status: Status? = null
        var action: String? = null
        var data: EnergySocketUpdateDataPayload? = null

        loop@while (true) {
            when (val index: Int = decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // Decoded with the non-nullable call, so after this branch status holds a
                    // Status.
                    status = decodeSerializableElement(descriptor, index, StatusSerializer, status)
                    seen = seen or 1
                }
                1 -> {
                    action = decodeNullableSerializableElement(descriptor, index, String.serializer(), action)
                    seen = seen or 2
                }
                2 -> {
                    data = decodeNullableSerializableElement(descriptor, index, DataSerializer, data)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // All elements are required
        if ((seen and 7) != 7) {
            // 7 covers bits 1, 2 and 4. For example, input with status and data but no action
            // gives seen = 5 and reports action as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // Reaching here means bit 1 was set, so status was assigned by its branch above and the !!
        // does not throw.
        return@run EnergySocketUpdateData(status!!, action, data)
    }

}
