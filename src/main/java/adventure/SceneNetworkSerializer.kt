/*
 * Converts SceneNetwork to and from any kotlinx.serialization format using a fixed four-element
 * descriptor: id, order, transform and scene_theory_title. deserialize asks the decoder for
 * element indices in a loop, keeps each value in a local and marks a bit for each index. After the
 * structure ends, it rejects input unless all four bits are set. serialize writes the same four
 * elements in index order, so the indices in the descriptor, childSerializers, deserialize and
 * serialize must stay in step.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SceneNetworkSerializer : GeneratedSerializer<SceneNetwork> {
	/**
	 * Element names are the wire keys: index 2 feeds sceneTransform and index 3 feeds sceneTittle.
	 * No element is optional, so each key must be present even when its value is null.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.prinolix.ed.network.api.adventure.model.SceneNetwork",
		generatedSerializer = this,
		elementsCount = 4
	).apply {
		addElement(
			name = "id",
			isOptional = false
		)
		addElement(
			name = "order",
			isOptional = false
		)
		addElement(
			name = "transform",
			isOptional = false
		)
		addElement(
			name = "scene_theory_title",
			isOptional = false
		)
	}

	/**
	 * Same order as the descriptor; the last two entries are nullable wrappers because those
	 * properties accept null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Int.serializer(),
		Int.serializer(),
		SceneTransformNetworkSerializer.nullable,
		String.serializer().nullable
	)

	override fun deserialize(decoder: Decoder): SceneNetwork {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
		compositeDecoder.decodeSequentially()
		// One bit per element that was read
		var sentinel = 0
		// These defaults reach the result only if the matching bit gets set, since any element
		// left unread fails the mask check below.
		var sceneId = 0
		var order = 0
		var sceneTransform: SceneTransformNetwork? = null
		var sceneTitle: String? = null
		var decoding = true
		while (decoding) {
			// Elements may arrive in any order, and a repeated key overwrites the earlier value;
			// an index outside 0 to 3 throws UnknownFieldException.
			when (val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)) {
				DECODE_DONE -> {
					decoding = false
				}

				0 -> {
					sceneId = compositeDecoder.decodeIntElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 1
				}

				1 -> {
					order = compositeDecoder.decodeIntElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 2
				}

				2 -> {
					// previousValue gives the decoder the value from an earlier occurrence of the
					// same key, or null on the first one.
					sceneTransform = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = SceneTransformNetworkSerializer,
						previousValue = sceneTransform
					)
					sentinel = sentinel or 4
				}

				3 -> {
					sceneTitle = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = String.serializer(),
						previousValue = sceneTitle
					)
					sentinel = sentinel or 8
				}

				else -> throw UnknownFieldException(index = index)
			}
		}
		compositeDecoder.endStructure(descriptor = descriptor)
		// All elements are required
		if ((sentinel and 0xf) != 0xf) {
			// Example: input with id, order and transform but no title leaves sentinel 1+2+4 = 7;
			// 7 and 0xf is 7, not 15, so the exception reports the title element as missing.
			throwMissingFieldException(sentinel, 0xf, descriptor)
		}
		// sceneTransform and sceneTittle can still be null here when the input carried an explicit
		// null.
		return SceneNetwork(
			id = sceneId,
			order = order,
			sceneTransform = sceneTransform,
			sceneTittle = sceneTitle
		)
	}

	/**
	 * Every element is handed to the encoder, nulls included, in index order 0 to 3.
	 */
	override fun serialize(encoder: Encoder, value: SceneNetwork) {
		val descriptor = descriptor
		val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
		compositeEncoder.encodeIntElement(
			descriptor = descriptor,
			index = 0,
			value = value.id
		)
		compositeEncoder.encodeIntElement(
			descriptor = descriptor,
			index = 1,
			value = value.order
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 2,
			serializer = SceneTransformNetworkSerializer,
			value = value.sceneTransform
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 3,
			serializer = String.serializer(),
			value = value.sceneTittle
		)
		compositeEncoder.endStructure(descriptor = descriptor)
	}
}
