/*
 * Converts IntroductionModelDb to and from a kotlinx.serialization format as a structure holding
 * one required list, frames. The descriptor, childSerializers, deserialize and serialize all use
 * index 0 and the list serializer in IntroductionModelDb.serializers[0]. deserialize reads indices
 * until DECODE_DONE and sets bit 0 when frames arrives. It then throws a missing-field exception
 * unless that bit is set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure.scene.model

import app.dialogue3.DialogueDefaultFrameDataDb
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [IntroductionModelDb].
 */
@OptIn(InternalSerializationApi::class)
object IntroductionModelDbSerializer : GeneratedSerializer<IntroductionModelDb> {
    /**
     * The count 1 must match the single addElement call. Adding an element would also need a new
     * when branch, mask bit and serializers entry.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.IntroductionModelDb",
                    this, 1).apply {
                addElement("frames", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntroductionModelDb.serializers[0]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): IntroductionModelDb {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = IntroductionModelDb.serializers
        input.decodeSequentially()
        var seen = 0
        var frames: List<DialogueDefaultFrameDataDb>? = null

        var input2 = true
        while (input2) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input2 = false
                0 -> {
                    // An empty list in the input still sets bit 0, so an empty frames list passes
                    // the check while an absent key does not.
                    frames = input.decodeSerializableElement(descriptor, 0, serializers[0]!!, frames)
                            as List<DialogueDefaultFrameDataDb>
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // the single element is required
        if ((seen and 1) != 1) {
            // Example: input with no frames key leaves seen at 0, and 0 and 1 is 0, so this
            // throws. The frames!! below runs only when the key was present.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return IntroductionModelDb(frames!!)
    }

    /**
     * Always writes frames, even when it is empty, so the output carries the element that
     * deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: IntroductionModelDb) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, IntroductionModelDb.serializers[0]!!, value.frames)
        output.endStructure(descriptor)
    }
}
