/*
 * Converts WorkbookArgs to and from two optional elements, argName at index 0 and openTab at index
 * 1. On decode, each index read sets a bit in a mask that goes to the args constructor with the
 * values. On encode, NavigationArgs.writeSelf handles the inherited part; openTab is then written
 * only when required or different from NoneTab. Slot 1 of WorkbookArgs.typeSerializers supplies
 * the openTab serializer for all three methods.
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

internal object WorkbookArgsSerializer : GeneratedSerializer<WorkbookArgs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs", this, 2
    ).apply {
        addElement("argName", isOptional = true)
        addElement("openTab", isOptional = true)
    }

    /**
     * Slot 1 is cast to KSerializer without checking what it holds.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), WorkbookArgs.typeSerializers[1] as KSerializer<*>)

    override fun deserialize(decoder: Decoder): WorkbookArgs = decoder.decodeStructure(descriptor) {
        // the result is not used; elements are always read by index
        decodeSequentially()
        // Bit 0x1 marks argName as read and bit 0x2 marks openTab; for example, input with only
        // openTab gives mask 2.
        var bitMask0 = 0
        var local0: String? = null
        var local1: TabState? = null
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    // If index 1 repeats, the earlier openTab value is passed back to the
                    // serializer as the previous value.
                    local1 = decodeSerializableElement(
                        descriptor, 1, WorkbookArgs.typeSerializers[1] as KSerializer<TabState>, local1
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Absent elements arrive as null, and the mask tells the constructor which ones were
        // really decoded.
        WorkbookArgs(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: WorkbookArgs) {
        encoder.encodeStructure(descriptor) {
            NavigationArgs.writeSelf(value, this, descriptor)
            val shouldWrite2 = shouldEncodeElementDefault(descriptor, 1)
            val propertyValue2 = value.openTab
            // openTab is written when the format requests defaults or when it differs from
            // NoneTab.INSTANCE. For example, NoneTab is omitted under default settings, while any
            // other TabState value is always written.
            if (shouldWrite2 || propertyValue2 != NoneTab.INSTANCE) {
                encodeSerializableElement(
                    descriptor, 1, WorkbookArgs.typeSerializers[1] as KSerializer<TabState>, propertyValue2
                )
            }
        }
    }
}
