/*
 * Reads and writes ArcadeGameResultDialogueFrames as two required keys, each a nullable list of
 * dialogue frames. The list serializers live in the data class's companion and are used directly
 * in decoding and encoding. childSerializers wraps them with nullable for the descriptor. Decoding
 * collects keys in any order into locals and a two-bit mask that the secondary constructor checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import app.dialogue3.DialogueDefaultFrameDataDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ArcadeGameResultDialogueFramesSerializer : GeneratedSerializer<ArcadeGameResultDialogueFrames> {
    /**
     * Wrapped with nullable because both properties accept null; the order follows descriptor
     * indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ArcadeGameResultDialogueFrames.childSerializers[0].nullable,
            ArcadeGameResultDialogueFrames.childSerializers[1].nullable,
        )

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.arcade.model.ArcadeGameResultDialogueFrames",
            ArcadeGameResultDialogueFramesSerializer,
            2
        ).apply {
            addElement("default", false)
            addElement("tutorial", false)
        }

    override fun deserialize(decoder: Decoder): ArcadeGameResultDialogueFrames {
        val descriptor = descriptor
        val childSerializers = ArcadeGameResultDialogueFrames.childSerializers
        val composite = decoder.beginStructure(descriptor)

        composite.decodeSequentially()

        var defaultFrame: List<DialogueDefaultFrameDataDb>? = null
        var tutorialFrame: List<DialogueDefaultFrameDataDb>? = null

        var continueReading = true
        // Bit 1 marks default and bit 2 marks tutorial. An empty list still sets its bit, since
        // only the presence of the key counts.
        var bitField = 0

        while (continueReading) {
            val idx = composite.decodeElementIndex(descriptor)

            when (idx) {
                -1 -> continueReading = false

                0 -> {
                    // The nullable decode call handles a null value itself, so the plain list
                    // serializer from the companion is enough here.
                    defaultFrame = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0],
                        defaultFrame,
                    )
                    bitField = bitField or 1
                }

                1 -> {
                    tutorialFrame = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1],
                        tutorialFrame,
                    )
                    bitField = bitField or 2
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        composite.endStructure(descriptor)
        // A mask below 3 makes the constructor throw; values of null or an empty list pass.
        return ArcadeGameResultDialogueFrames(
            bitField,
            defaultFrame,
            tutorialFrame,
        )
    }

    override fun serialize(encoder: Encoder, value: ArcadeGameResultDialogueFrames) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = ArcadeGameResultDialogueFrames.childSerializers

        // Uses the same companion serializers as decoding, so both directions share one list
        // format.
        composite.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], value.defaultFrame)
        composite.encodeNullableSerializableElement(descriptor, 1, childSerializers[1], value.tutorialFrame)
        composite.endStructure(descriptor)
    }
}
