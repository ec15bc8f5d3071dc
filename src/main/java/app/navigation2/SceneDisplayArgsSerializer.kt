/*
 * Reads and writes SceneDisplayArgs for kotlinx.serialization. deserialize walks the element
 * indexes the decoder reports, records in a bit mask which elements arrived, and hands the mask
 * and both values to the SceneDisplayArgs decoding constructor. serialize writes the base
 * NavigationArgs part through writeSelf, then writes openType only when it is needed. Both
 * directions rely on the same descriptor indexes and the same openType serializer,
 * SceneDisplayArgs.typeSerializers[1].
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

/**
 * Serializes SceneDisplayArgs as two optional elements, so input lacking either one still
 * decodes. The order of addElement calls fixes the indexes used below: argName is 0 and openType
 * is 1.
 */
internal object SceneDisplayArgsSerializer : GeneratedSerializer<SceneDisplayArgs> {
    /**
     * The element count 2 must match the two addElement calls; on decoding, any index other than 0
     * or 1 throws UnknownFieldException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs", this, 2
    ).apply {
        addElement("argName", isOptional = true)
        addElement("openType", isOptional = true)
    }

    /**
     * These are in descriptor order: index 0 is a String and index 1 uses the openType serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), SceneDisplayArgs.typeSerializers[1] as KSerializer<*>)

    override fun deserialize(decoder: Decoder): SceneDisplayArgs =
        decoder.decodeStructure(descriptor) {
            // the result is not used; elements are always read by index
            decodeSequentially()
            // Bit 0x1 records that argName arrived and bit 0x2 that openType did; an absent
            // element leaves its bit clear and its local null. For example, input holding only
            // openType reaches the constructor with mask 2 and a null argName.
            var bitMask0 = 0
            var local0: String? = null
            var local1: RouteType? = null
            decodeLoop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop
                    0 -> {
                        local0 = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        local1 = decodeSerializableElement(
                            descriptor,
                            1,
                            SceneDisplayArgs.typeSerializers[1] as KSerializer<RouteType>,
                            local1
                        )
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            SceneDisplayArgs(bitMask0, local0, local1)
        }

    override fun serialize(encoder: Encoder, value: SceneDisplayArgs) {
        encoder.encodeStructure(descriptor) {
            // The base-class part is written first through the shared descriptor, so openType
            // follows it at index 1.
            NavigationArgs.writeSelf(value, this, descriptor)
            val shouldWrite2 = shouldEncodeElementDefault(descriptor, 1)
            val propertyValue2 = value.openType
            // openType is left out when it equals SceneIdRoute(-1), unless the format asks for
            // defaults. Decoding such output leaves bit 1 unset.
            if (shouldWrite2 || propertyValue2 != SceneIdRoute(-1)) {
                encodeSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = SceneDisplayArgs.typeSerializers[1] as KSerializer<RouteType>,
                    value = propertyValue2)
            }
        }
    }
}
