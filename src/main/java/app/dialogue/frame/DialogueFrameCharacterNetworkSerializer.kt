/*
 * Converts DialogueFrameCharacterNetwork, the element type of the characters lists in both frame
 * serializers, to and from a four-element structure: id, position, active and emotion_id. Three
 * elements are plain Ints read with decodeIntElement, and active alone is a nullable Int.
 * deserialize records one bit per element index; after endStructure it throws unless all four bits
 * are set. serialize writes the elements in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue.frame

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
object DialogueFrameCharacterNetworkSerializer : GeneratedSerializer<DialogueFrameCharacterNetwork> {
	/**
	 * emotion_id feeds the emotionId property. All four keys must be present, including active
	 * when its value is null.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.prinolix.ed.network.api.scene.model.dialogue.frame.DialogueFrameCharacterNetwork",
		generatedSerializer = this,
		elementsCount = 4
	).apply {
		addElement(
			name = "id",
			isOptional = false
		)
		addElement(
			name = "position",
			isOptional = false
		)
		addElement(
			name = "active",
			isOptional = false
		)
		addElement(
			name = "emotion_id",
			isOptional = false
		)
	}

	/**
	 * Index 2 is the only nullable entry; the order must match the descriptor and the index
	 * branches below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Int.serializer(),
		Int.serializer(),
		Int.serializer().nullable,
		Int.serializer()
	)

	override fun deserialize(decoder: Decoder): DialogueFrameCharacterNetwork {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
		compositeDecoder.decodeSequentially()
		// One bit per element that was read
		var sentinel = 0
		var id = 0
		var position = 0
		// id, position and emotionId default to 0 and active to null, but these defaults never
		// reach the result, because a missing key fails the mask check.
		var active: Int? = null
		var emotionId = 0
		var decoding = true
		while (decoding) {
			// Keys may come in any order; an index outside 0 to 3 throws UnknownFieldException.
			when (val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)) {
				DECODE_DONE -> {
					decoding = false
				}

				0 -> {
					id = compositeDecoder.decodeIntElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 1
				}

				1 -> {
					position = compositeDecoder.decodeIntElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 2
				}

				// active goes through the nullable serializer, so an explicit null is accepted and
				// still sets bit 4.
				2 -> {
					active = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = Int.serializer(),
						previousValue = active
					)
					sentinel = sentinel or 4
				}

				3 -> {
					emotionId = compositeDecoder.decodeIntElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 8
				}

				else -> throw UnknownFieldException(index = index)
			}
		}
		compositeDecoder.endStructure(descriptor = descriptor)
		// All elements are required
		if ((sentinel and 0xf) != 0xf) {
			// Example: input lacking position gives sentinel 1+4+8 = 13; 13 and 0xf is 13, not 15,
			// so position is reported missing.
			throwMissingFieldException(sentinel, 0xf, descriptor)
		}
		return DialogueFrameCharacterNetwork(
			id = id,
			position = position,
			active = active,
			emotionId = emotionId
		)
	}

	override fun serialize(encoder: Encoder, value: DialogueFrameCharacterNetwork) {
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
			value = value.position
		)
		// active is written even when null, keeping index 2 in the output.
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 2,
			serializer = Int.serializer(),
			value = value.active
		)
		compositeEncoder.encodeIntElement(
			descriptor = descriptor,
			index = 3,
			value = value.emotionId
		)
		compositeEncoder.endStructure(descriptor = descriptor)
	}
}
