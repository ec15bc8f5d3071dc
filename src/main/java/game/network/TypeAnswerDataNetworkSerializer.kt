/*
 * Reads and writes TypeAnswerDataNetwork as three required elements: "linked_theory", "value" and
 * a nullable "clue" string. The two lists use the serializers at indices 0 and 1 of the class's
 * childSerializers, and the clue goes through String.serializer() with nullable element calls.
 * Decoding holds the lists as List<Any> until all three mask bits are set, then casts them to the
 * constructor's element types. Encoding writes the elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import alert.config.GameLinkedTheoryNetwork

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object TypeAnswerDataNetworkSerializer : GeneratedSerializer<TypeAnswerDataNetwork> {

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TypeAnswerDataNetwork.childSerializers
        // Index 2 is the nullable String serializer, so the descriptor marks clue as nullable; the
        // descriptor takes its element descriptors from this array in addElement order.
        return arrayOf(childSerializers[0], childSerializers[1], String.serializer().nullable)
    }

    override val descriptor: SerialDescriptor

    @ExperimentalSerializationApi
    override fun deserialize(decoder: Decoder): TypeAnswerDataNetwork {
        var index: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TypeAnswerDataNetwork.childSerializers
        var value: List<Any>? = null
        var shouldLoop = true
        var linkedTheory: List<Any>? = null
        var clue: String? = null
        // Bits 1, 2 and 4 stand for linked_theory, value and clue; 7 means all were read.
        var seen = 0
        while (shouldLoop) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldLoop = false
                0 -> {
                    linkedTheory = (input.decodeSerializableElement(descriptor, 0, childSerializers[0], linkedTheory) as List<Any>)
                    seen = seen or 1
                }
                1 -> {
                    value = (input.decodeSerializableElement(descriptor, 1, childSerializers[1], value) as List<Any>)
                    seen = seen or 2
                }
                2 -> {
                    // The nullable decode call handles an explicit null itself, so the plain
                    // String serializer suffices, and a null clue still sets bit 4.
                    clue = (input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), clue) as String?)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (seen != 7) {
            // Example: input with "linked_theory" and "value" but no "clue" key leaves seen at 3,
            // and the exception reports "clue"; "clue": null would pass.
            throwMissingFieldException(seen, 7, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return TypeAnswerDataNetwork(linkedTheory = linkedTheory!! as List<GameLinkedTheoryNetwork>, value = value!! as List<String>, clue = clue)
    }

    @ExperimentalSerializationApi
    override fun serialize(encoder: Encoder, value: TypeAnswerDataNetwork) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = TypeAnswerDataNetwork.childSerializers
        output.encodeSerializableElement(descriptor, 0, childSerializers[0], value.linkedTheory)
        output.encodeSerializableElement(descriptor, 1, childSerializers[1], value.value)
        // clue is written with the nullable encode call, so a null clue goes through the encoder's
        // null handling instead of the String serializer.
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.clue)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.TypeAnswerGameNetwork.TypeAnswerDataNetwork",
            this,
            3
        )
        serialClassDesc.addElement("linked_theory", false)
        serialClassDesc.addElement("value", false)
        serialClassDesc.addElement("clue", false)
        descriptor = serialClassDesc
    }
}
