/*
 * Converts ChapterInfoScreenArgs to and from two optional elements, argName at index 0 and
 * openType at index 1. On decode, each index read sets a bit in a mask, and mask and values go to
 * the args constructor. On encode, NavigationArgs.writeSelf handles the inherited part; openType
 * is then written only when required or non-default. Slot 1 of ChapterInfoScreenArgs.serializers
 * supplies the openType serializer in all three methods.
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

internal object ChapterInfoScreenArgsSerializer : GeneratedSerializer<ChapterInfoScreenArgs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.navigation.NavigationArgs.ChapterInfoScreenArgs", this, 2
    ).apply {
        addElement("argName", isOptional = true)
        addElement("openType", isOptional = true)
    }

    /**
     * Slot 1 is cast to KSerializer without checking its actual type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), ChapterInfoScreenArgs.serializers[1] as KSerializer<*>)

    override fun deserialize(decoder: Decoder): ChapterInfoScreenArgs = decoder.decodeStructure(
        descriptor
    ) {
        // the result is not used; elements are always read by index
        decodeSequentially()
        // Bit 0x1 marks argName as read and bit 0x2 marks openType; for example, reading both
        // yields 3.
        var bitMask0 = 0
        var local0: String? = null
        var local1: ChapterInfoRouteType? = null
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    // If index 1 repeats, the value decoded earlier is handed back to the
                    // serializer as the previous value.
                    local1 = decodeSerializableElement(
                        descriptor,
                        1,
                        ChapterInfoScreenArgs.serializers[1] as KSerializer<ChapterInfoRouteType>,
                        local1
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Missing elements are passed as null, and the mask lets the constructor tell them apart
        // from decoded values.
        ChapterInfoScreenArgs(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ChapterInfoScreenArgs) {
        encoder.encodeStructure(descriptor) {
            NavigationArgs.writeSelf(value, this, descriptor)
            val shouldWrite2 = shouldEncodeElementDefault(descriptor, 1)
            val propertyValue2 = value.openType
            // The default check uses != against a new ChapterInfoRoute(-1), so it depends on that
            // class's equals. If equality were by identity, no value would ever match and openType
            // would always be written.
            if (shouldWrite2 || propertyValue2 != ChapterInfoRoute(-1)) {
                encodeSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = ChapterInfoScreenArgs.serializers[1] as KSerializer<ChapterInfoRouteType>,
                    value = propertyValue2)
            }
        }
    }
}
