/*
 * Encodes QuizCompletedDialogueFrameDb as three required primitive elements, frame_id, score and
 * is_passed, written in index order with typed Int and Boolean calls. Decoding accepts them in any
 * order, keeps defaults of 0, 0 and false for absent ones, and records presence in seen0 for the
 * data class's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuizCompletedDialogueFrameDbSerializer : GeneratedSerializer<QuizCompletedDialogueFrameDb> {
    /**
     * Element order here fixes the indices 0, 1 and 2 used by serialize, deserialize and
     * childSerializers; reordering in one place alone would mismatch them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.progress.model.QuizCompletedDialogueFrameDb",
            this,
            3,
        ).apply {
            addElement("frame_id", false)
            addElement("score", false)
            addElement("is_passed", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()

    override fun serialize(
        encoder: Encoder,
        value: QuizCompletedDialogueFrameDb,
    ) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.frameId)
        composite.encodeIntElement(descriptor, 1, value.score)
        composite.encodeBooleanElement(descriptor, 2, value.isPassed)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): QuizCompletedDialogueFrameDb {
        var seen0 = 0
        var localScore = 0
        var localIsPassed = false
        // The locals are declared in a different order from the elements; only the index in each
        // branch matters.
        var localFrameId = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var done = true
        while (done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    localFrameId = composite.decodeIntElement(descriptor, 0)
                    seen0 = seen0 or 0x00000001
                }
                1 -> {
                    localScore = composite.decodeIntElement(descriptor, 1)
                    // Example: input with frame_id and score but no is_passed ends with seen0 = 1
                    // or 2 = 3 and localIsPassed still false.
                    seen0 = seen0 or 0x00000002
                }
                2 -> {
                    localIsPassed = composite.decodeBooleanElement(descriptor, 2)
                    seen0 = seen0 or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask lets the receiver tell a decoded 0 or false apart from a default.
        return QuizCompletedDialogueFrameDb(seen0, localFrameId, localScore, localIsPassed)
    }

    /**
     * One primitive serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Boolean.serializer())
}
