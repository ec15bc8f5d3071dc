/*
 * Converts Vip to and from a two-element structure keyed remaining_time and total_time, each a
 * nullable Int. Encoding writes both in index order. Decoding accepts the keys in any order, sets
 * one bit per key read, and builds Vip only when both keys appeared. A key holding null therefore
 * passes, while an absent key throws.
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
object VipSerializer : GeneratedSerializer<Vip> {
    /**
     * Elements are non-optional, and their add order gives remaining_time index 0 and total_time
     * index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Privilege.Vip",
        this, 2
    ).apply {
        addElement("remaining_time", false)
        addElement("total_time", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, Int.serializer().nullable)

    override fun serialize(encoder: Encoder, value: Vip) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.remainingTime)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.totalTime)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Vip = decoder.beginStructure(descriptor).run {
        decodeSequentially()

        // Bit 1 marks remaining_time and bit 2 marks total_time.
        var seen = 0
        var remainingTime: Int? = null
        var totalTime: Int? = null

        loop@while (true) {
            // -1 ends the loop. Any index besides 0 and 1 throws UnknownFieldException.
            when (val index: Int = decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    remainingTime = decodeNullableSerializableElement(descriptor, index, Int.serializer(), remainingTime)
                    seen = seen or 1
                }
                1 -> {
                    totalTime = decodeNullableSerializableElement(descriptor, index, Int.serializer(), totalTime)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // All elements are required
        if ((seen and 3) != 3) {
            // Example: {"remaining_time": 30} alone gives seen = 1, which fails the test against 3
            // and reports total_time as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Arguments follow the Vip constructor's order, remaining time first.
        return@run Vip(remainingTime, totalTime)
    }
}
