/*
 * Reads and writes one scene config entry as an object with three Int keys: scene_id, timer and
 * games_count. Decoding sets one bit per key it meets and gives the mask with the values to
 * SceneConfigNetwork's constructor. Values of keys that were absent stay 0. Encoding writes all
 * three keys in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SceneConfigNetwork, one entry of the progress "content" list. All three elements
 * are required: the constructor checks the seen mask against 7.
 */
internal object SceneConfigNetworkSerializer : GeneratedSerializer<SceneConfigNetwork> {
    /**
     * Indices 0 to 2 follow this order and are the same ones deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.SceneConfigNetwork", this, 3).apply {
            addElement("scene_id", false)
            addElement("timer", false)
            addElement("games_count", false)
        }

    /**
     * Three Int serializers, one per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): SceneConfigNetwork {
        val input = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark scene_id, timer and games_count; an object with only scene_id and
        // games_count gives 5, not 7.
        var seen = 0
        var sceneId = 0
        var timer = 0
        var gamesCount = 0
        while (true) {
            // Keys can come in any order; the index picks the variable, and an index above 2
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    sceneId = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    timer = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    gamesCount = input.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask goes with the values, so a missing key is seen there and not taken as a real 0.
        return SceneConfigNetwork(seen, sceneId, timer, gamesCount)
    }

    override fun serialize(encoder: Encoder, value: SceneConfigNetwork) {
        // Written in index order, 0 to 2, matching the descriptor.
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.sceneId)
        output.encodeIntElement(descriptor, 1, value.timer)
        output.encodeIntElement(descriptor, 2, value.gamesCount)
        output.endStructure(descriptor)
    }
}
