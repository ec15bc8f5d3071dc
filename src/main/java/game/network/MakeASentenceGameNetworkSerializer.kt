/*
 * Reads and writes MakeASentenceGameNetwork as an integer "id", a "choices" list of
 * MakeASentenceChoiceNetwork and a nullable "additional_choices" string list. The two lists use
 * serializers at indices 1 and 2 of the class's childSerializers, the second wrapped as nullable
 * in childSerializers(). Decoding collects the elements into locals and marks each in a bit mask.
 * It requires all three keys, even though additional_choices may carry null. Encoding writes all
 * three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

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
object MakeASentenceGameNetworkSerializer : GeneratedSerializer<MakeASentenceGameNetwork> {

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MakeASentenceGameNetwork.childSerializers
        // Index 2 is wrapped with .nullable so the descriptor built from this array marks
        // additional_choices as nullable, matching the nullable decode and encode calls.
        return arrayOf(Int.serializer(), childSerializers[1], childSerializers[2].nullable)
    }

    override val descriptor: SerialDescriptor

    @ExperimentalSerializationApi
    override fun deserialize(decoder: Decoder): MakeASentenceGameNetwork {
        var index: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = MakeASentenceGameNetwork.childSerializers
        var choices: List<MakeASentenceChoiceNetwork>? = null
        var shouldLoop = true
        var id = 0
        var additionalChoices: List<String>? = null
        // Bits 1, 2 and 4 stand for id, choices and additional_choices; complete input reaches 7.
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
                    choices = (input.decodeSerializableElement(descriptor, 1, childSerializers[1], choices) as List<MakeASentenceChoiceNetwork>)
                    seen = seen or 2
                }
                2 -> {
                    // decodeNullableSerializableElement accepts an explicit null here, and the bit
                    // is still set, so null counts as present.
                    additionalChoices = (input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], additionalChoices) as List<String>?)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (seen != 7) {
            // Nullable does not mean optional here. Input with "id" and "choices" but no
            // "additional_choices" key gives seen 3, and the exception reports the missing key,
            // while "additional_choices": null passes.
            throwMissingFieldException(seen, 7, descriptor)
        }
        return MakeASentenceGameNetwork(
            id = id,
            choices = choices!!,
            additionalChoices = additionalChoices,
        )
    }

    @ExperimentalSerializationApi
    override fun serialize(encoder: Encoder, value: MakeASentenceGameNetwork) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        val childSerializers = MakeASentenceGameNetwork.childSerializers
        output.encodeSerializableElement(descriptor, 1, childSerializers[1], value.choices)
        output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.additionalChoices)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.MakeASentenceGameNetwork",
            this,
            3
        )
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("choices", false)
        serialClassDesc.addElement("additional_choices", false)
        descriptor = serialClassDesc
    }
}
