/*
 * Converts Status to and from a two-element structure, writing code as a primitive int and message
 * as a nullable string. Decoding reads keys in any order, records each in a bitmask, and returns
 * Status only when both keys were present. EnergySocketUpdateDataSerializer uses it for the status
 * element.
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
object StatusSerializer : GeneratedSerializer<Status> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Status",
        this, 2
    ).apply {
        addElement("code", false)
        addElement("message", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: Status) {
        encoder.beginStructure(descriptor).run {
            // code is written with the primitive int call because it has no null form.
            encodeIntElement(descriptor, 0, value.code)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Status = decoder.beginStructure(descriptor).run {
        decodeSequentially()

        var seen = 0
        // 0 is only a placeholder. If the code key never arrives, the presence check below throws
        // before this value can be returned.
        var code: Int = 0
        var message: String? = null

        loop@while (true) {
            // -1 ends the loop. Any index besides 0 and 1 throws.
            when (val index: Int = decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    code = decodeIntElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    message = decodeNullableSerializableElement(descriptor, index, String.serializer(), message)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // All elements are required
        if ((seen and 3) != 3) {
            // For example, input with a code but no message key gives seen = 1 and reports message
            // as missing, even though message may be null.
            throwMissingFieldException(seen, 3, descriptor)
        }

        return@run Status(code, message)
    }
}
