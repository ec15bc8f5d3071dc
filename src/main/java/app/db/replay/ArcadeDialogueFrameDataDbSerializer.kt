/*
 * Reads and writes ArcadeDialogueFrameDataDb as a two-key structure whose values, default and
 * tutorial, are both nullable dialogue frames decoded with DialogueDefaultFrameDataDbSerializer.
 * Decoding collects the keys in any order into locals and a two-bit mask. The data class's
 * secondary constructor then throws unless both bits are set. Encoding writes both keys in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDbSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ArcadeDialogueFrameDataDbSerializer : GeneratedSerializer<ArcadeDialogueFrameDataDb> {
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DialogueDefaultFrameDataDbSerializer.nullable, // default frame
            DialogueDefaultFrameDataDbSerializer.nullable, // tutorial frame
        )

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.arcade.model.ArcadeDialogueFrameDataDb",
            ArcadeDialogueFrameDataDbSerializer,
            2
        ).apply {
            addElement("default", false)
            addElement("tutorial", false)
        }

    override fun deserialize(decoder: Decoder): ArcadeDialogueFrameDataDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        composite.decodeSequentially()

        var defaultFrame: DialogueDefaultFrameDataDb? = null
        var tutorialFrame: DialogueDefaultFrameDataDb? = null

        var continueReading = true
        // Bit 1 marks default and bit 2 marks tutorial. For example, input with only tutorial ends
        // at 2; since 2 and 3 is not 3, the constructor throws.
        var bitField = 0

        while (continueReading) {
            // Returns the descriptor index of the next key, or -1 when the structure has no more;
            // any other index throws UnknownFieldException.
            val idx = composite.decodeElementIndex(descriptor)

            when (idx) {
                -1 -> continueReading = false

                0 -> {
                    defaultFrame = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        DialogueDefaultFrameDataDbSerializer,
                        defaultFrame,
                    )
                    bitField = bitField or 1
                }

                1 -> {
                    tutorialFrame = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        DialogueDefaultFrameDataDbSerializer,
                        tutorialFrame,
                    )
                    bitField = bitField or 2
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        composite.endStructure(descriptor)
        // Both frames may be null here; only a key that never arrived makes the constructor fail.
        return ArcadeDialogueFrameDataDb(
            bitField,
            defaultFrame,
            tutorialFrame,
        )
    }

    override fun serialize(encoder: Encoder, value: ArcadeDialogueFrameDataDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // Null values are written through the nullable call as well, keeping the same index order
        // as the descriptor.
        composite.encodeNullableSerializableElement(descriptor, 0, DialogueDefaultFrameDataDbSerializer, value.defaultFrame)
        composite.encodeNullableSerializableElement(descriptor, 1, DialogueDefaultFrameDataDbSerializer, value.tutorialFrame)
        composite.endStructure(descriptor)
    }
}
