/*
 * Converts CerificateScreenArgs to and from a two-element structure, with argName at index 0 and
 * openType at index 1. The descriptor takes openType's shape from childSerializers, which reads
 * slot 1 of CerificateScreenArgs.typeSerializers, so that slot must be filled before this object
 * is first used. Decoding records which indices arrived in a bit mask and passes that mask to the
 * args' decoding constructor. Encoding skips each element that holds its default unless the
 * encoder forces defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CertificateScreenArgsSerializer : GeneratedSerializer<CerificateScreenArgs> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.CerificateScreenArgs") {
		element("argName", String.serializer().descriptor, isOptional = true)
		element("openType", childSerializers()[1].descriptor, isOptional = true)
	}
	
	override fun deserialize(decoder: Decoder): CerificateScreenArgs {
		val desc = descriptor
		val composite: CompositeDecoder = decoder.beginStructure(desc)
		// elements are always read by index, whatever this returns
		composite.decodeSequentially()
		// bit set of the elements that were read
		var length = 0
		var index: Int
		var argName: String? = null
		var openType: CertificateRouteType? = null
		var reading = true
		// Reads elements in whatever order the decoder yields them, until DECODE_DONE; any index
		// above 1 throws UnknownFieldException.
		while (reading) {
			index = composite.decodeElementIndex(desc)
			when (index) {
				CompositeDecoder.DECODE_DONE -> reading = false
				0 -> {
					argName = composite.decodeStringElement(desc, 0)
					length = length or 1
				}
				1 -> {
					// The current openType is passed back as the previous value, so if index 1
					// appears again the serializer sees what was read before.
					openType = composite.decodeSerializableElement(desc, 1, CerificateScreenArgs.typeSerializers[1] as KSerializer<CertificateRouteType>, openType)
					length = length or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		// Input holding only openType leaves length at 2, and input holding both elements gives 3;
		// a clear bit makes the constructor use that element's default.
		return CerificateScreenArgs(length, argName, openType)
	}
	
	override fun serialize(encoder: Encoder, value: CerificateScreenArgs) {
		val desc = descriptor
		val composite: CompositeEncoder = encoder.beginStructure(desc)
		NavigationArgs.writeSelf(value, composite, desc)
		// openType is omitted when it equals CertificateBySeasonIdRoute(-1) unless defaults are forced,
		// which leaves bit 2 clear on decode.
		if (composite.shouldEncodeElementDefault(desc, 1) || value.openType != CertificateBySeasonIdRoute(-1)) {
			composite.encodeSerializableElement(desc, 1, CerificateScreenArgs.typeSerializers[1] as KSerializer<CertificateRouteType>, value.openType)
		}
		composite.endStructure(desc)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializer = CerificateScreenArgs.typeSerializers
		return arrayOf(String.serializer(), serializer[1]!!)
	}
}
