/*
 * Reads and writes a completed dialogue frame as an object with two Int keys, id_frame and score.
 * Decoding records each key it meets as a bit in a mask. It hands the mask with the values to
 * CompletedDialogueFrameNetwork's constructor, which decides whether the object is complete.
 * Encoding always writes both keys in index order.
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
 * Serializer for CompletedDialogueFrameNetwork, the request form of a completed dialogue frame.
 * Both keys are required: the constructor checks the seen mask against 3.
 */
internal object CompletedDialogueFrameSerializer : GeneratedSerializer<CompletedDialogueFrameNetwork> {

    /**
     * Element indices 0 and 1 here are the ones deserialize and serialize use, so their order must
     * stay in step.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.CompletedDialogueFrameNetwork", this, 2).apply {
            // Same wire name as in CompletedDialogueFrameNetworkResponse.
            addElement("id_frame", false)
            addElement("score", false)
        }

    /**
     * One Int serializer per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): CompletedDialogueFrameNetwork {
        val input = decoder.beginStructure(descriptor)
        // Bit 1 marks id_frame and bit 2 marks score; input with only id_frame leaves seen at 1,
        // not 3.
        var seen = 0
        var frameId = 0
        var score = 0
        while (true) {
            // Keys may come in any order; the index alone picks the variable, and an index outside
            // 0..1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    frameId = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    score = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A missing key leaves its value at 0, but the mask passed along still shows that it was
        // absent.
        return CompletedDialogueFrameNetwork(seen, frameId, score)
    }

    override fun serialize(encoder: Encoder, value: CompletedDialogueFrameNetwork) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.frameId)
        output.encodeIntElement(descriptor, 1, value.score)
        output.endStructure(descriptor)
    }
}
