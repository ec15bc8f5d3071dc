/*
 * Converts ArcadeGameCompletedData to and from any kotlinx.serialization format as a structure
 * with one int element, reward. deserialize reads it either in one sequential pass or by asking
 * the decoder for element indices until it reports done, then hands the value and the presence
 * bitmask to the data class constructor. serialize writes the one element back inside its own
 * structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.arcade

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of [ArcadeGameCompletedData]: one required int element "reward" at index 0.
 */
@OptIn(InternalSerializationApi::class)
object ArcadeGameCompletedDataSerializer : GeneratedSerializer<ArcadeGameCompletedData> {
    @JvmField
    val instance: ArcadeGameCompletedDataSerializer = this

    /**
     * The element count of 1 must match the single addElement call; passing false marks reward as
     * not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.arcade.internal.notification.model.ArcadeGameCompletedData", this, 1
        ).apply { addElement("reward", false) }

    /**
     * Child serializers line up with element indices: IntSerializer sits at 0 for reward.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): ArcadeGameCompletedData {
        val input = decoder.beginStructure(descriptor)
        // seen is the bitmask of the elements read; the constructor checks it.
        var seen = 0
        var reward = 0
        // In sequential mode the format promises every element in descriptor order, so index 0 is
        // read directly and the bit set without asking for indices.
        if (input.decodeSequentially()) {
            reward = input.decodeIntElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Any other index, including the decoder's code for an unknown name, stops
                // decoding with UnknownFieldException.
                if (index != 0) throw UnknownFieldException(index)
                reward = input.decodeIntElement(descriptor, 0)
                // If reward arrives twice, the later value wins and the bitmask stays 1.
                seen = seen or 1
            }
        }
        input.endStructure(descriptor)
        // With no reward in the input, seen and reward are both still 0 here.
        return ArcadeGameCompletedData(seen, reward)
    }

    override fun serialize(encoder: Encoder, value: ArcadeGameCompletedData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.reward)
        output.endStructure(descriptor)
    }
}
