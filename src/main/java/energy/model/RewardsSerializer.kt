/*
 * Converts Rewards to and from a two-element structure keyed update_coins and obtain_experience,
 * each a nested object that may be null. Encoding writes both in index order. Decoding gathers
 * them in any order, marks each in a bitmask, and builds Rewards only when both keys were present.
 * DataSerializer uses it for the payload's rewards element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package energy.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RewardsSerializer : GeneratedSerializer<Rewards> {
    /**
     * Both elements are non-optional. The updateExperience property maps to the key
     * obtain_experience.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Rewards",
        this, 2
    ).apply {
        addElement("update_coins", false)
        addElement("obtain_experience", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UpdateCoinsSerializer.nullable, UpdateExperienceSerializer.nullable)

    override fun serialize(encoder: Encoder, value: Rewards) {
        encoder.beginStructure(descriptor).run {
            encodeNullableSerializableElement(descriptor, 0, UpdateCoinsSerializer, value.updateCoins)
            encodeNullableSerializableElement(descriptor, 1, UpdateExperienceSerializer, value.updateExperience)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Rewards = decoder.beginStructure(descriptor).run {
        decodeSequentially()

        // Bit 1 marks update_coins and bit 2 marks obtain_experience. A key that is present with
        // null still sets its bit.
        var seen = 0
        var updateCoins: UpdateCoins? = null
        var updateExperience: UpdateExperience? = null

        loop@while (true) {
            // -1 ends the loop. Any index other than 0 or 1 throws.
            when (val index: Int = decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    updateCoins = decodeNullableSerializableElement(descriptor, index, UpdateCoinsSerializer, updateCoins)
                    seen = seen or 1
                }
                1 -> {
                    updateExperience = decodeNullableSerializableElement(descriptor, index, UpdateExperienceSerializer, updateExperience)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // All elements are required
        if ((seen and 3) != 3) {
            // Example: with only update_coins present, seen = 1 and 1 and 3 = 1, so
            // obtain_experience is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Arguments are positional, in the Rewards constructor's order.
        return@run Rewards(updateCoins, updateExperience)
    }
}
