/*
 * Converts ChapterInfoRoute to and from a structure with one required Int element, chapterId.
 * deserialize loops over the indices the decoder reports until it signals done. It stores the
 * value, sets bit 0x1 in a mask, and passes mask and value to the route constructor. serialize
 * always writes the single element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ChapterInfoByChapterIdSerializer : GeneratedSerializer<ChapterInfoRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.navigation.NavigationArgs.ChapterInfoScreenArgs.OpenType." + "ChapterInfoByChapterId",
            this,
            1
        ).apply {
            addElement("chapterId", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): ChapterInfoRoute = decoder.decodeStructure(
        descriptor
    ) {
        // the result is not used; elements are always read by index
        decodeSequentially()
        var bitMask0 = 0
        // Stays 0 when chapterId never arrives. Only the mask tells the constructor it was
        // missing; for example, an empty structure yields mask 0 with chapterId 0.
        var local0 = 0
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // The decoder reports done once no elements remain, which ends the loop regardless
                // of which indices were seen.
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        ChapterInfoRoute(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: ChapterInfoRoute) {
        encoder.encodeStructure(descriptor) {
            // Written unconditionally, because the element is required and has no default to
            // compare against.
            encodeIntElement(descriptor, 0, value.chapterId)
        }
    }
}
