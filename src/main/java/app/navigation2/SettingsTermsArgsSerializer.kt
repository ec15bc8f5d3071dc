/*
 * Converts SettingsTermsRoute to and from a two-element structure: an optional argName String at
 * index 0 and a required dataType Int at index 1. deserialize records both values along with a
 * presence mask. serialize first calls NavigationArgs.writeSelf for the inherited part, then
 * always writes dataType.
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

internal object SettingsTermsArgsSerializer : GeneratedSerializer<SettingsTermsRoute> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.navigation.NavigationArgs.SettingsTermsArgs", this, 2
    ).apply {
        addElement("argName", isOptional = true)
        // Not optional, so no default is compared when encoding.
        addElement("dataType", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): SettingsTermsRoute = decoder.decodeStructure(
        descriptor
    ) {
        // the result is not used; elements are always read by index
        decodeSequentially()
        // Bit 0x1 marks argName as read and bit 0x2 marks dataType; for example, input with only
        // argName gives mask 1.
        var bitMask0 = 0
        var local0: String? = null
        // Stays 0 when dataType is absent, with bit 0x2 left clear.
        var local1 = 0
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The arguments are passed as mask, Int, then String, which is the reverse of the
        // descriptor's element order.
        SettingsTermsRoute(bitMask0, local1, local0)
    }

    override fun serialize(encoder: Encoder, value: SettingsTermsRoute) {
        encoder.encodeStructure(descriptor) {
            NavigationArgs.writeSelf(value, this, descriptor)
            // Always written, even when 0, because dataType has no default.
            encodeIntElement(descriptor, 1, value.dataType)
        }
    }
}
