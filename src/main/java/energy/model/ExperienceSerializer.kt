/*
 * Converts Experience values to and from a four-element structure through kotlinx.serialization,
 * with level, amount and max as nullable Ints and rewards as a nullable nested object handled by
 * LevelUpRewardSerializer. The element indices fixed by the descriptor are shared by
 * childSerializers, the decode loop and serialize, so all four places must keep the same order.
 * Decoding takes elements in whatever order the decoder reports them and builds the Experience
 * only after the structure is closed.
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

/**
 * This class is responsible for serializing and deserializing instances of the `Experience` class.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ExperienceSerializer : GeneratedSerializer<Experience> {

    /**
     * The descriptor for this serializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Experience", this, 4).apply {
        // The order of these calls sets indices 0 to 3, and each element is marked non-optional.
        addElement("level", false)
        addElement("amount", false)
        addElement("max", false)
        addElement("rewards", false)
    }

    /**
     * Returns an array of `KSerializer` objects that represent the serializers for the child elements of this serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One Int serializer serves the three numeric slots, and the array order must match the
        // descriptor indices.
        val intSerializer = Int.serializer()
        return arrayOf(
            intSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            LevelUpRewardSerializer.nullable
        )
    }

    /**
     * Deserializes an instance of `Experience` from the given `Decoder` object.
     */
    override fun deserialize(decoder: Decoder): Experience {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var level: Int? = null
        var amount: Int? = null
        var max: Int? = null
        var rewards: LevelUpReward? = null
        var bitMask = 0
        var isDecoding = true

        while (isDecoding) {
            // The decoder returns the index of the next element found by its name, or -1 when the
            // structure has no more elements; any other index ends decoding with
            // UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isDecoding = false
                0 -> {
                    // The current local is passed back as the previous value, so a key met twice
                    // is decoded again into the same variable.
                    level = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), level)
                    bitMask = bitMask or 1
                }
                1 -> {
                    amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), amount)
                    bitMask = bitMask or 2
                }
                2 -> {
                    max = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), max)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // Rewards are read as a nested structure by LevelUpRewardSerializer, and a
                    // null in the input leaves rewards null.
                    rewards = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LevelUpRewardSerializer, rewards)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // endStructure pairs with the beginStructure call above; nothing in this method rejects an
        // absent key, so an element the decoder never reports stays null in the result.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional, in descriptor order: level, amount, max, rewards.
        return Experience(level, amount, max, rewards)
    }

    /**
     * Serializes the given `Experience` instance using the provided `Encoder` object.
     */
    override fun serialize(encoder: Encoder, value: Experience) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val intSerializer = Int.serializer()
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, intSerializer, value.level)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, intSerializer, value.amount)
        // Index 2, named max in the descriptor, carries maxForLevel, and index 3, named rewards,
        // carries levelUpReward, which LevelUpRewardSerializer writes as a nested structure.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, intSerializer, value.maxForLevel)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, LevelUpRewardSerializer, value.levelUpReward)
        compositeEncoder.endStructure(descriptor)
    }
}
