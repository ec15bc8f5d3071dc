/*
 * Converts RemoveWordsChoiceNetwork to and from three required elements: displayed_value and value
 * as strings, and linked_theory through the list serializer at index 2 of the class's
 * childSerializers. Decoding records each element read as one bit, and the result is built only
 * when the mask equals 7.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import alert.config.GameLinkedTheoryNetwork

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object RemoveWordsChoiceNetworkSerializer : GeneratedSerializer<RemoveWordsChoiceNetwork> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.games.RemoveWordsGameNetwork.RemoveWordsChoiceNetwork", this, 3)

    init {
        val descriptor = this.descriptor
        descriptor.addElement("displayed_value", false)
        descriptor.addElement("value", false)
        descriptor.addElement("linked_theory", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 2 is taken from the class; the two string elements use StringSerializer
        // directly.
        val childSerializers = RemoveWordsChoiceNetwork.childSerializers
        return arrayOf(StringSerializer, StringSerializer, childSerializers[2])
    }

    override fun deserialize(decoder: Decoder): RemoveWordsChoiceNetwork {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = RemoveWordsChoiceNetwork.childSerializers
        // The result is ignored, so the index loop below handles every input.
        composite.decodeSequentially()
        // These start null; the bit-mask check before the return is what lets the !! there
        // succeed.
        var displayedValue: String? = null
        var value: String? = null
        var linkedTheory: List<*>? = null
        var done = true
        var bitMask = 0
        while (done) {
            val index2 = composite.decodeElementIndex(descriptor)
            when (index2) {
                -1 -> done = false
                0 -> {
                    displayedValue = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    value = composite.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // Passing the earlier list lets a repeated linked_theory key decode against
                    // the previous value.
                    linkedTheory = composite.decodeSerializableElement(descriptor, 2, childSerializers[2], linkedTheory) as List<*>?
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index2)
            }
        }
        composite.endStructure(descriptor)
        // Example: input missing value sets bits 1 and 4, giving 5, so this throws before
        // displayedValue!! or value!! is reached.
        if (bitMask != 7) throwMissingFieldException(bitMask, 7, descriptor)
        @Suppress("UNCHECKED_CAST")
        return RemoveWordsChoiceNetwork(displayedValue!!, value!!, linkedTheory as List<GameLinkedTheoryNetwork>)
    }

    override fun serialize(encoder: Encoder, value: RemoveWordsChoiceNetwork) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Indexes 0, 1 and 2 are written in the order the elements were added in init.
        composite.encodeStringElement(descriptor, 0, value.displayedValue)
        composite.encodeStringElement(descriptor, 1, value.value)
        composite.encodeSerializableElement(descriptor, 2, RemoveWordsChoiceNetwork.childSerializers[2], value.linkedTheory)
        composite.endStructure(descriptor)
    }
}
