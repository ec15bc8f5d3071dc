/*
 * Reads and writes ArcadeReplayCharacterDb as three required integer keys: id, position and
 * emotion_id. Decoding accepts the keys in any order, keeps each value in a local and sets one bit
 * per key seen. It then passes the mask with the values to a four-argument constructor of
 * ArcadeReplayCharacterDb. Encoding writes the three integers in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ArcadeReplayCharacterDbSerializer : GeneratedSerializer<ArcadeReplayCharacterDb> {
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
        )

    /**
     * False marks each key as required. The position of each name here is the index used by the
     * decode and encode branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.arcade.model.ArcadeReplayCharacterDb",
            ArcadeReplayCharacterDbSerializer,
            3
        ).apply {
            addElement("id", false)
            addElement("position", false)
            addElement("emotion_id", false)
        }

    override fun deserialize(decoder: Decoder): ArcadeReplayCharacterDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        composite.decodeSequentially()

        // A key that never arrives leaves its local at 0 with its bit clear, so only the mask, not
        // the value, shows whether it was read.
        var id = 0
        var position = 0
        var emotionId = 0

        var continueReading = true
        // Bits 1, 2 and 4 stand for id, position and emotion_id; all three present gives 7.
        var bitField = 0

        while (continueReading) {
            val idx = composite.decodeElementIndex(descriptor)

            when (idx) {
                -1 -> {
                    continueReading = false
                }

                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    bitField = bitField or 1
                }

                1 -> {
                    position = composite.decodeIntElement(descriptor, 1)
                    bitField = bitField or 2
                }

                2 -> {
                    emotionId = composite.decodeIntElement(descriptor, 2)
                    bitField = bitField or 4
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        composite.endStructure(descriptor)
        // The mask is the first argument, ahead of the three decoded values in descriptor order.
        return ArcadeReplayCharacterDb(
            bitField,
            id,
            position,
            emotionId,
        )
    }

    override fun serialize(encoder: Encoder, value: ArcadeReplayCharacterDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        with(composite as CompositeEncoder) {
            // The order 0, 1, 2 matches the descriptor; emotionId is written under the key
            // emotion_id.
            encodeIntElement(descriptor, 0, value.id)
            encodeIntElement(descriptor, 1, value.position)
            encodeIntElement(descriptor, 2, value.emotionId)
        }

        composite.endStructure(descriptor)
    }
}
