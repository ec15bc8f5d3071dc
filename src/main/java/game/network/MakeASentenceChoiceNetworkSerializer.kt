/*
 * Reads and writes MakeASentenceChoiceNetwork as three required elements in the order
 * "linked_theory", "value", "clue". The linked theory list uses the serializer at index 0 of the
 * class's childSerializers, while the string and boolean go through primitive element calls.
 * Decoding loops until the decoder reports the end and sets one mask bit per element. It builds
 * the choice only when all three are present. Encoding emits the three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MakeASentenceChoiceNetworkSerializer : GeneratedSerializer<MakeASentenceChoiceNetwork> {

    /**
     * Order mirrors the addElement calls in init, since the descriptor draws its element
     * descriptors from this array; index 0 is the only non-null slot of the class array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MakeASentenceChoiceNetwork.childSerializers
        return arrayOf(childSerializers[0]!!, String.serializer(), Boolean.serializer())
    }

    override val descriptor: SerialDescriptor

    @ExperimentalSerializationApi
    override fun deserialize(decoder: Decoder): MakeASentenceChoiceNetwork {
        var index: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = MakeASentenceChoiceNetwork.childSerializers
        var value: String? = null
        var shouldLoop = true
        var linkedTheory: List<GameLinkedTheoryNetwork>? = null
        // false is only a placeholder; a missing "clue" key leaves bit 4 clear, and decoding fails
        // before the placeholder could be used.
        var clue = false
        var seen = 0
        while (shouldLoop) {
            index = input.decodeElementIndex(descriptor)
            // -1 signals the end of the structure; keys can come in any order, and any index other
            // than 0 to 2 raises UnknownFieldException.
            when (index) {
                -1 -> shouldLoop = false
                0 -> {
                    linkedTheory = (input.decodeSerializableElement(descriptor, 0, childSerializers[0]!!, linkedTheory) as List<GameLinkedTheoryNetwork>)
                    seen = seen or 1
                }
                1 -> {
                    value = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    clue = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (seen != 7) {
            // Example: input with only "value" and "clue" gives seen 2 or 4, which is 6, so the
            // exception reports "linked_theory" for the clear bit 1.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // Arguments are positional and must follow the constructor order linkedTheory, value,
        // clue.
        return MakeASentenceChoiceNetwork(linkedTheory!!, value!!, clue)
    }

    @ExperimentalSerializationApi
    override fun serialize(encoder: Encoder, value: MakeASentenceChoiceNetwork) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = MakeASentenceChoiceNetwork.childSerializers
        output.encodeSerializableElement(descriptor, 0, childSerializers[0]!!, value.linkedTheory)
        output.encodeStringElement(descriptor, 1, value.value)
        output.encodeBooleanElement(descriptor, 2, value.clue)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.MakeASentenceGameNetwork.MakeASentenceChoiceNetwork",
            this,
            3
        )
        serialClassDesc.addElement("linked_theory", false)
        serialClassDesc.addElement("value", false)
        serialClassDesc.addElement("clue", false)
        descriptor = serialClassDesc
    }
}
