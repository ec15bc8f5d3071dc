/*
 * Converts SettingsDeveloperSceneGamesArgs to and from a structure with argName at index 0 and
 * openType at index 1. The openType element's descriptor and serializer both come from slot 1 of
 * SettingsDeveloperSceneGamesArgs.typeSerializers, so that slot must be non-null before this
 * object is initialised. Deserialising fills a seen mask, 1 for argName and 2 for openType, and
 * the decoding constructor supplies defaults for clear bits.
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
object SettingsDeveloperSceneGamesArgsSerializer : GeneratedSerializer<SettingsDeveloperSceneGamesArgs> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.SettingsDeveloperSceneGamesArgs") {
		element("argName", String.serializer().descriptor, isOptional = true)
		// childSerializers is called while the descriptor is built, so its !! on slot 1 runs at
		// this point.
		element("openType", childSerializers()[1].descriptor, isOptional = true)
	}
	
	override fun deserialize(decoder: Decoder): SettingsDeveloperSceneGamesArgs {
		val desc = descriptor
		val composite: CompositeDecoder = decoder.beginStructure(desc)
		// elements are always read by index, whatever this returns
		composite.decodeSequentially()
		// bit set of the elements that were read
		var length = 0
		var index: Int
		var argName: String? = null
		var openType: SceneByIdRouteType? = null
		var reading = true
		while (reading) {
			index = composite.decodeElementIndex(desc)
			when (index) {
				CompositeDecoder.DECODE_DONE -> reading = false
				0 -> {
					argName = composite.decodeStringElement(desc, 0)
					length = length or 1
				}
				1 -> {
					// The previous openType is passed in, so if index 1 appears twice the
					// serializer gets the first value as its old value.
					openType = composite.decodeSerializableElement(desc, 1, SettingsDeveloperSceneGamesArgs.typeSerializers[1] as KSerializer<SceneByIdRouteType>, openType)
					length = length or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		return SettingsDeveloperSceneGamesArgs(length, argName, openType)
	}
	
	override fun serialize(encoder: Encoder, value: SettingsDeveloperSceneGamesArgs) {
		val desc = descriptor
		val composite: CompositeEncoder = encoder.beginStructure(desc)
		NavigationArgs.writeSelf(value, composite, desc)
		// openType is left out when it equals SceneByIdRoute(-1), unless the encoder forces
		// defaults. Decoding then sees no index 1 and passes a mask without bit 2.
		if (composite.shouldEncodeElementDefault(desc, 1) || value.openType != SceneByIdRoute(-1)) {
			composite.encodeSerializableElement(desc, 1, SettingsDeveloperSceneGamesArgs.typeSerializers[1] as KSerializer<SceneByIdRouteType>, value.openType)
		}
		composite.endStructure(desc)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializer = SettingsDeveloperSceneGamesArgs.typeSerializers
		return arrayOf(String.serializer(), serializer[1]!!)
	}
}
