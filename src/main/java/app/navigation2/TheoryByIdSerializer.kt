/*
 * Converts TheoryByIdRoute to and from a structure with one required Int element, sceneId.
 * deserialize reads indices until the decoder reports done, stores the value, and marks it with
 * bit 0x1. The mask and the value then go to the route constructor. serialize always writes the
 * one element.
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

internal object TheoryByIdSerializer : GeneratedSerializer<TheoryByIdRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType.TheoryById", this, 1
        ).apply {
            addElement("sceneId", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): TheoryByIdRoute = decoder.decodeStructure(
        descriptor
    ) {
        // the result is not used; elements are always read by index
        decodeSequentially()
        var bitMask0 = 0
        // Stays 0 if sceneId never arrives; for example, an empty structure gives mask 0 and
        // sceneId 0, and only the mask reveals the difference.
        var local0 = 0
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeIntElement(descriptor, 0)
                    // Setting bit 0x1 is the only record that index 0 was present.
                    bitMask0 = bitMask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        TheoryByIdRoute(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: TheoryByIdRoute) {
        encoder.encodeStructure(descriptor) {
            // Written unconditionally, because the element is required.
            encodeIntElement(descriptor, 0, value.sceneId)
        }
    }
}
