/*
 * Reads and writes CompletedDialogueFrameNetworkResponse for kotlinx.serialization as a
 * three-element structure: an Int frame id, an Int score and a Boolean pass flag. The descriptor
 * built in init fixes each element's serial name and index. Deserialize, serialize and
 * childSerializers all rely on that same index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object CompletedDialogueFrameSerializer2 : GeneratedSerializer<CompletedDialogueFrameNetworkResponse> {

    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): CompletedDialogueFrameNetworkResponse {
        val d1 = decoder.beginStructure(descriptor)
        d1.decodeSequentially()
        // These defaults stay in place for any key the input lacks, so a missing id_frame decodes
        // as frame id 0 and a missing is_passed decodes as false.
        var frameId: Int = 0
        var score: Int = 0
        var isPassed: Boolean = false
        // Reads element indices until DECODE_DONE. Any index outside 0 to 2 throws
        // UnknownFieldException.
        for (decode in generateSequence(
            { d1.decodeElementIndex(descriptor) }
        )) when (decode) {
            CompositeDecoder.DECODE_DONE -> break

            0 -> frameId = d1.decodeIntElement(descriptor, 0)

            1 -> score = d1.decodeIntElement(descriptor, 1)

            2 -> isPassed = d1.decodeBooleanElement(descriptor, 2)

            else -> throw UnknownFieldException(decode)
        }
        d1.endStructure(descriptor)
        return CompletedDialogueFrameNetworkResponse(7, frameId, score, isPassed)
    }

    /**
     * Writes every element in index order, so the output always carries id_frame, score and
     * is_passed.
     */
    override fun serialize(encoder: Encoder, value: CompletedDialogueFrameNetworkResponse) {
        val d1 = encoder.beginStructure(descriptor)
        d1.encodeIntElement(descriptor, 0, value.frameId)
        d1.encodeIntElement(descriptor, 1, value.score)
        d1.encodeBooleanElement(descriptor, 2, value.isPassed)
        d1.endStructure(descriptor)
    }

    /**
     * The order of addElement calls sets the indices: id_frame is 0, score is 1 and is_passed is
     * 2. Reordering them would swap fields in both reading and writing.
     */
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.progress.model.CompletedDialogueFrameNetworkResponse",
            CompletedDialogueFrameSerializer2,
            3
        )
        serialDescriptor.addElement("id_frame", false)
        serialDescriptor.addElement("score", false)
        serialDescriptor.addElement("is_passed", false)
        descriptor = serialDescriptor
    }
}
