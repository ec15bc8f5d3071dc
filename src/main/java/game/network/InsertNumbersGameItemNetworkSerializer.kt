/*
 * Reads and writes InsertNumbersGameItemNetwork as three required elements: "sentence" (string),
 * "value" (integer) and "linked_theory" (list of GameLinkedTheoryNetwork). Only the list
 * serializer comes from the class's childSerializers array, at index 2; the string and integer
 * elements use the encoder's primitive calls. Decoding accepts the keys in any order and tracks
 * each one as a bit in a mask. It builds the item only when all three bits are set. Encoding
 * writes the three elements in index order.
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
object InsertNumbersGameItemNetworkSerializer : GeneratedSerializer<InsertNumbersGameItemNetwork> {

    /**
     * Index 2 holds the only non-null entry of the class array, hence the !!. The descriptor from
     * init reads element descriptors from this array, so its order must match the addElement
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = InsertNumbersGameItemNetwork.childSerializers
        return arrayOf(String.serializer(), Int.serializer(), childSerializers[2]!!)
    }

    override val descriptor: SerialDescriptor

    @ExperimentalSerializationApi
    override fun deserialize(decoder: Decoder): InsertNumbersGameItemNetwork {
        var index: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = InsertNumbersGameItemNetwork.childSerializers
        var sentence: String? = null
        var symbol = 0
        var linkedTheory: List<GameLinkedTheoryNetwork>? = null
        // Bits 1, 2 and 4 stand for sentence, value and linked_theory; all three set gives 7.
        var seen = 0
        var shouldLoop = true
        while (shouldLoop) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldLoop = false
                0 -> {
                    sentence = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    symbol = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    linkedTheory = (input.decodeSerializableElement(descriptor, 2, childSerializers[2]!!, linkedTheory) as List<GameLinkedTheoryNetwork>)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (seen != 7) {
            // For input with "sentence" and "value" but no "linked_theory", seen is 1 or 2, which
            // is 3. Since 7 is not met, the exception names "linked_theory" from the clear bit 4.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // symbol holds the integer decoded from the "value" key; the mask check ensures the !!
        // operands were assigned.
        return InsertNumbersGameItemNetwork(
            sentence = sentence!!,
            value = symbol,
            linkedTheory = linkedTheory!!,
        )
    }

    @ExperimentalSerializationApi
    override fun serialize(encoder: Encoder, value: InsertNumbersGameItemNetwork) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = InsertNumbersGameItemNetwork.childSerializers
        output.encodeStringElement(descriptor, 0, value.sentence)
        output.encodeIntElement(this.descriptor, 1, value.value)
        output.encodeSerializableElement(descriptor, 2, childSerializers[2]!!, value.linkedTheory)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.InsertNumbersGameNetwork.InsertNumbersGameItemNetwork",
            this,
            3
        )
        serialClassDesc.addElement("sentence", false)
        serialClassDesc.addElement("value", false)
        serialClassDesc.addElement("linked_theory", false)
        descriptor = serialClassDesc
    }
}
