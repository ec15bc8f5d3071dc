/*
 * Converts DialogueModelDb to and from a kotlinx.serialization format as a structure of four
 * required elements. The descriptor names the elements in constructor order. childSerializers,
 * deserialize and serialize all take the list serializers from DialogueModelDb.serializers by that
 * same index. serialize writes elements 0 to 3 in order. deserialize accepts them in whatever
 * order the decoder reports, records each in a bitmask, and builds the object only once every bit
 * is set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure.scene.model

import app.dialogue3.DialogueChoiceFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueFrameDb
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [DialogueModelDb].
 */
@OptIn(InternalSerializationApi::class)
object DialogueModelDbSerializer : GeneratedSerializer<DialogueModelDb> {
    /**
     * The count 4 must match the number of addElement calls, and the order of those calls fixes
     * the indices used below. Passing this lets the descriptor ask childSerializers for the
     * element descriptors.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.DialogueModelDb",
                    this, 4).apply {
                // false marks the element as not optional, so its absence fails the mask check in
                // deserialize instead of falling back to a default.
                addElement("firstFrameId", false)
                addElement("frames", false)
                addElement("defaultFramesData", false)
                addElement("choiceFrameData", false)
            }

    /**
     * The order must match the descriptor. The !! makes a null entry at index 1, 2 or 3 fail here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            DialogueModelDb.serializers[1]!!,
            DialogueModelDb.serializers[2]!!,
            DialogueModelDb.serializers[3]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DialogueModelDb {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = DialogueModelDb.serializers
        input.decodeSequentially()
        var seen = 0
        var firstFrameId: Int? = null
        var frames: List<DialogueFrameDb>? = null
        var defaultFramesData: List<DialogueDefaultFrameDataDb>? = null
        var choiceFrameData: List<DialogueChoiceFrameDataDb>? = null

        var input2 = true
        while (input2) {
            // DECODE_DONE is the only way out of the loop, and any index other than 0 to 3 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input2 = false
                0 -> {
                    firstFrameId = input.decodeIntElement(descriptor, 0)
                    // Bit i of seen marks element i as read. If an element is decoded twice it
                    // sets the same bit again, and its variable is reassigned.
                    seen = seen or 1
                }
                1 -> {
                    // The current list is passed as the previous value, so a repeated key is
                    // decoded with the earlier result handed to the serializer.
                    frames = input.decodeSerializableElement(descriptor, 1, serializers[1]!!, frames)
                            as List<DialogueFrameDb>
                    seen = seen or 2
                }
                2 -> {
                    defaultFramesData = input.decodeSerializableElement(descriptor, 2, serializers[2]!!,
                            defaultFramesData) as List<DialogueDefaultFrameDataDb>
                    seen = seen or 4
                }
                3 -> {
                    choiceFrameData = input.decodeSerializableElement(descriptor, 3, serializers[3]!!,
                            choiceFrameData) as List<DialogueChoiceFrameDataDb>
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // all four elements are required
        if ((seen and 15) != 15) {
            // Example: if choiceFrameData never appears, seen is 1 or 2 or 4 = 7, and 7 and 15 is
            // 7, so the exception reports the element for the missing bit 8.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Each bit is set only right after its variable is assigned, so none of these !! can fail
        // once the mask check passes.
        return DialogueModelDb(firstFrameId!!, frames!!, defaultFramesData!!, choiceFrameData!!)
    }

    /**
     * Writes every element in index order with the same serializers that deserialize reads with.
     */
    override fun serialize(encoder: Encoder, value: DialogueModelDb) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.firstFrameId)
        output.encodeSerializableElement(descriptor, 1, DialogueModelDb.serializers[1]!!, value.frames)
        output.encodeSerializableElement(descriptor, 2, DialogueModelDb.serializers[2]!!, value.defaultFramesData)
        output.encodeSerializableElement(descriptor, 3, DialogueModelDb.serializers[3]!!, value.choiceFrameData)
        output.endStructure(descriptor)
    }
}
