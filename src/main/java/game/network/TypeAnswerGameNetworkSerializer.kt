/*
 * Reads and writes TypeAnswerGameNetwork as four required elements: an integer "id", an "answer"
 * string list, a nullable "mission" string and a nullable "options" value decoded by
 * GameOptionsNetworkSerializer. Only the answer list takes its serializer from the class's
 * childSerializers, at index 1; the others use serializers named directly in each method. Decoding
 * sets one of four mask bits per element and builds the game only when all four are set. Encoding
 * writes the elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import alert.config.GameOptionsNetworkSerializer
import alert.config.GameOptionsNetwork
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
object TypeAnswerGameNetworkSerializer : GeneratedSerializer<TypeAnswerGameNetwork> {

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TypeAnswerGameNetwork.childSerializers
        // The descriptor built in init reads element descriptors from this array, so the four
        // entries follow the addElement order, with the two nullable elements wrapped by
        // .nullable.
        return arrayOf(Int.serializer(), childSerializers[1], String.serializer().nullable, GameOptionsNetworkSerializer.nullable)
    }

    override val descriptor: SerialDescriptor

    @ExperimentalSerializationApi
    override fun deserialize(decoder: Decoder): TypeAnswerGameNetwork {
        var index: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TypeAnswerGameNetwork.childSerializers
        var answer: List<String>? = null
        var shouldLoop = true
        var id = 0
        var mission: String? = null
        var options: GameOptionsNetwork? = null
        // Bits 1, 2, 4 and 8 stand for id, answer, mission and options; all four set give 15.
        var seen = 0
        while (shouldLoop) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldLoop = false
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    answer = (input.decodeSerializableElement(descriptor, 1, childSerializers[1], answer) as List<String>)
                    seen = seen or 2
                }
                2 -> {
                    mission = (input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), mission) as String?)
                    seen = seen or 4
                }
                3 -> {
                    // Passing the non-null GameOptionsNetworkSerializer is enough because the
                    // nullable decode call reads a null itself; a null still sets bit 8.
                    options = (input.decodeNullableSerializableElement(descriptor, 3, GameOptionsNetworkSerializer, options) as GameOptionsNetwork?)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (seen != 15) {
            // Example: input with "id", "answer" and "mission" but no "options" key yields seen 7,
            // not 15, so the exception names "options"; "options": null would be accepted.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Only answer needs !!; mission and options may stay null after a passing check.
        return TypeAnswerGameNetwork(id = id, answer = answer!!, mission = mission, options = options)
    }

    @ExperimentalSerializationApi
    override fun serialize(encoder: Encoder, value: TypeAnswerGameNetwork) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        // Uses the companion array directly, the same serializer that deserialize reads with index
        // 1.
        output.encodeSerializableElement(descriptor, 1, TypeAnswerGameNetwork.childSerializers[1], value.answer)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.mission)
        output.encodeNullableSerializableElement(descriptor, 3, GameOptionsNetworkSerializer, value.options)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.TypeAnswerGameNetwork",
            this,
            4
        )
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("answer", false)
        serialClassDesc.addElement("mission", false)
        serialClassDesc.addElement("options", false)
        descriptor = serialClassDesc
    }
}
