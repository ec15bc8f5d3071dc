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

/**
 * A serializer for the [LevelUpReward] class, which implements the [GeneratedSerializer] interface.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object LevelUpRewardSerializer : GeneratedSerializer<LevelUpReward> {
    /**
     * The descriptor for the [LevelUpReward] class.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Experience.LevelUpReward", this, 1).apply {
        // The only key. LevelUpReward is the type of Experience's "rewards" element.
        addElement("coins", false)
    }

    /**
     * The child serializers for the [LevelUpReward] class.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        // Matches the single descriptor element: a nullable Int for "coins".
        return arrayOf(
            intSerializer.nullable
        )
    }

    /**
     * Deserializes a [LevelUpReward] object from the given [Decoder].
     *
     * @param decoder The [Decoder] to deserialize from.
     * @return The deserialized [LevelUpReward] object.
     * @throws UnknownFieldException If the decoded element index is unknown.
     */
    override fun deserialize(decoder: Decoder): LevelUpReward {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var coins: Int? = null
        var bitMask = 0
        var decodingInput = true

        while (decodingInput) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decodingInput = false
                0 -> {
                    // A repeated "coins" key replaces the earlier value.
                    coins = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), coins)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // No presence check follows. An absent "coins" key and an explicit null both give coins =
        // null.
        compositeDecoder.endStructure(descriptor)
        return LevelUpReward(coins)
    }

    /**
     * Serializes the given [value] using the given [encoder].
     *
     * @param encoder The encoder to use for serialization.
     * @param value The value to be serialized.
     */
    override fun serialize(encoder: Encoder, value: LevelUpReward) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // coins is always written, as null when it has no value.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.coins)
        compositeEncoder.endStructure(descriptor)
    }
}
