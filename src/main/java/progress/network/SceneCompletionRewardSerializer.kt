/*
 * Reads and writes SceneCompletionReward for kotlinx.serialization as two nullable Int elements,
 * coins_reward and coins_reward_combo, mapped to the coins and combo properties. The descriptor
 * built in init assigns them indices 0 and 1, which deserialize and serialize use directly.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object SceneCompletionRewardSerializer :
    GeneratedSerializer<SceneCompletionReward> {

    override val descriptor: SerialDescriptor

    /**
     * The order matches the element indices, coins first and combo second, and both are wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): SceneCompletionReward {
        val d1 = decoder.beginStructure(descriptor)
        d1.decodeSequentially()
        // Null is the default, so a missing key yields a null field. For example, input with only
        // coins_reward 5 decodes to coins 5 and combo null.
        var coins: Int? = null
        var combo: Int? = null
        for (decode in generateSequence(
            { d1.decodeElementIndex(descriptor) }
        )) when (decode) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            CompositeDecoder.DECODE_DONE -> break

            0 -> coins = d1.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), coins)

            1 -> combo = d1.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), combo)

            else -> throw UnknownFieldException(decode)
        }
        d1.endStructure(descriptor)
        return SceneCompletionReward(coins, combo)
    }

    /**
     * Each call writes both elements, null values included.
     */
    override fun serialize(encoder: Encoder, value: SceneCompletionReward) {
        val d1 = encoder.beginStructure(descriptor)
        d1.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.coins)
        d1.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.combo)
        d1.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.progress.model.SceneCompletionReward",
            SceneCompletionRewardSerializer,
            2
        )
        // These serial names differ from the property names, and changing them changes the keys
        // read and written.
        serialDescriptor.addElement("coins_reward", false)
        serialDescriptor.addElement("coins_reward_combo", false)
        descriptor = serialDescriptor
    }
}
