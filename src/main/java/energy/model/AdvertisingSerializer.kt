/*
 * Converts Advertising to and from a four-element structure keyed amount, max, energy_increase and
 * timer, each value an Int that may be null. Encoding writes every element in index order.
 * Decoding collects elements in whatever order the decoder reports them and records each one in a
 * bitmask. It builds Advertising only when all four keys were present. DataSerializer uses it for
 * the payload's advertising element.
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
object AdvertisingSerializer : GeneratedSerializer<Advertising> {
    /**
     * Every element is added as non-optional, so a key may carry null but may not be absent. The
     * indices 0 to 3 given here by add order are the ones serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Advertising",
        this, 4
    ).apply {
        addElement("amount", false)
        addElement("max", false)
        addElement("energy_increase", false)
        addElement("timer", false)
    }

    /**
     * Order must match the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: Advertising) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.maxAttempts)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.energyIncrease)
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.timer)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Advertising = decoder.beginStructure(descriptor).run {
        // Its result is ignored, so elements are always read through the index loop below.
        decodeSequentially()

        // Bit i is set once element i has been decoded, and a key that is present with a null
        // value still sets its bit.
        var seen = 0
        var amount: Int? = null
        var maxAttempts: Int? = null
        var energyIncrease: Int? = null
        var timer: Int? = null

        loop@while (true) {
            // -1 means the structure has no more elements. Any index outside 0..3 throws.
            when (val index: Int = decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    amount = decodeNullableSerializableElement(descriptor, index, Int.serializer(), amount)
                    seen = seen or 1
                }
                1 -> {
                    maxAttempts = decodeNullableSerializableElement(descriptor, index, Int.serializer(), maxAttempts)
                    seen = seen or 2
                }
                2 -> {
                    energyIncrease = decodeNullableSerializableElement(descriptor, index, Int.serializer(), energyIncrease)
                    seen = seen or 4
                }
                3 -> {
                    timer = decodeNullableSerializableElement(descriptor, index, Int.serializer(), timer)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // All elements are required
        if ((seen and 15) != 15) {
            // Example: input with only amount and timer gives seen = 1 or 8 = 9. Since 9 and 15 =
            // 9, the exception names max and energy_increase as missing.
            throwMissingFieldException(seen, 15, descriptor)
        }

        return@run Advertising(amount, maxAttempts, energyIncrease, timer)
    }

}
