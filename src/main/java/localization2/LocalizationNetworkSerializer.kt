/*
 * Encodes and decodes LocalizationNetwork as three required string elements: "key", "name" and
 * "lcid". deserialize reads them in any order into nullable locals and marks each one in a
 * three-bit mask. If any element is absent, it throws a missing-field error before the !!
 * unwrapping. serialize writes the three strings by index.
 */
package localization2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LocalizationNetworkSerializer : GeneratedSerializer<LocalizationNetwork> {
    /**
     * element<String> builds each descriptor from the reified type, the same as
     * String.serializer().descriptor. The call order gives indices 0, 1 and 2.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.localization.model.LocalizationNetwork") {
        element<String>("key")
        element<String>("name")
        element<String>("lcid")
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var key: String? = null
        var name: String? = null
        var lcid: String? = null
        var seen0 = 0
        var done = true
        while (done) {
            // An index outside 0 to 2 throws SerializationException with the index in its message,
            // rather than the UnknownFieldException used by the status serializers.
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = false
                // The bits are 1 for key, 2 for name and 4 for lcid. Input with only key and lcid
                // gives 5, which fails the 7 check below; a repeated key just overwrites the
                // earlier value.
                0                            -> {key = decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1}
                1                            -> {name = decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2}
                2                            -> {lcid = decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 4}
                else                         -> throw SerializationException("An unknown field for index $index")
            }
        }
        // All three fields are required
        if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, descriptor)
        // The arguments are positional and must stay in constructor order: key, name, lcid.
        LocalizationNetwork(key!!, name!!, lcid!!)
    }

    override fun serialize(encoder: Encoder, value: LocalizationNetwork) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.key)
        encodeStringElement(descriptor, 1, value.name)
        encodeStringElement(descriptor, 2, value.lcid)
    }

    /**
     * Three String serializers, one per descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }
}
