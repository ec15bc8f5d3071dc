/*
 * Converts Privilege to and from a structure with a nullable boolean premium at index 0 and a
 * nullable vip at index 1, handled by VipSerializer. Decoding tracks each reported element in a
 * two-bit mask and builds the object only if both arrived. An explicit null is therefore accepted,
 * but an absent key is not. Encoding always writes both elements, passing null values on to the
 * encoder instead of skipping them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package energy.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

object PrivilegeSerializer : GeneratedSerializer<Privilege> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Privilege",this, 2).apply {
        addElement("premium", false)
        addElement("vip", false)
    }

    /**
     * The order matches the descriptor: a nullable boolean for premium, then the nullable form of
     * VipSerializer for vip.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable, VipSerializer.nullable)

    override fun deserialize(decoder: Decoder): Privilege {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var field0: Boolean? = null
        var field1: Vip? = null
        var observedMask = 0b00
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                CompositeDecoder.UNKNOWN_NAME -> throw UnknownFieldException(index)
                // The current field value is passed in as the previous value. A repeated key still
                // overwrites the field and keeps its bit set.
                0 ->{ field0 = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(),field0); observedMask = observedMask or 0b01}

                1 -> {field1 = dec.decodeNullableSerializableElement(descriptor, 1, VipSerializer,field1); observedMask = observedMask or 0b10}

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Input with premium set to true and no vip key leaves the mask at 0b01 and throws here.
        if (observedMask != 0b11) throwMissingFieldException(observedMask, 0b11, descriptor)
        return Privilege(field0, field1)
    }

    override fun serialize(encoder: Encoder, value: Privilege) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.premium)
            encodeNullableSerializableElement(descriptor, 1, VipSerializer, value.vip)
        }

    }
}
