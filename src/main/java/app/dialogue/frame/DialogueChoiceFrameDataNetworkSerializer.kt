/*
 * Converts DialogueChoiceFrameDataNetwork through a four-element descriptor: id, background,
 * characters and choices. The serializers for the two lists are not built here. They are taken
 * from the companion's childSerializers array at indices 2 and 3, which childSerializers,
 * deserialize and serialize all read, so that array and this descriptor share one index scheme.
 * deserialize collects elements in whatever order the decoder gives them and sets one bit each;
 * after endStructure it fails unless all four were seen. serialize writes the elements in index
 * order.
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
import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DialogueChoiceFrameDataNetworkSerializer : GeneratedSerializer<DialogueChoiceFrameDataNetwork> {
	/**
	 * No key is optional: background may carry null but must be present, and characters and
	 * choices must be present even when their lists are empty.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.prinolix.ed.network.api.scene.model.dialogue.frame.DialogueChoiceFrameDataNetwork",
		generatedSerializer = this,
		elementsCount = 4
	).apply {
		addElement(
			name = "id",
			isOptional = false
		)
		addElement(
			name = "background",
			isOptional = false
		)
		addElement(
			name = "characters",
			isOptional = false
		)
		addElement(
			name = "choices",
			isOptional = false
		)
	}

	/**
	 * Returns the element serializers in descriptor order, reusing the two list serializers held
	 * in the companion; a null in either slot would throw here.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val allDependantSerializers = DialogueChoiceFrameDataNetwork.childSerializers

		return arrayOf(
			Int.serializer(),
			MediaFileModelNetworkSerializer.nullable,
			allDependantSerializers[2]!!,
			allDependantSerializers[3]!!
		)
	}

	override fun deserialize(decoder: Decoder): DialogueChoiceFrameDataNetwork {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
		// Read once per call so that each list branch below uses the same companion slots.
		val allDependantSerializers = DialogueChoiceFrameDataNetwork.childSerializers

		compositeDecoder.decodeSequentially()
		// One bit per element that was read
		var sentinel = 0
		var id = 0
		var background: MediaFileModelNetwork? = null
		// The lists are held as Any? because the companion array is typed KSerializer<*>, so the
		// decoded value has no static list type until the casts at the end.
		var characters: Any? = null
		var choices: Any? = null
		var decoding = true
		while (decoding) {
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
					background = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = MediaFileModelNetworkSerializer,
						previousValue = background
					)
					sentinel = sentinel or 2
				}

				// previousValue passes any list decoded from an earlier occurrence of this key; a
				// repeat replaces the stored list.
				2 -> {
					characters = compositeDecoder.decodeSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = allDependantSerializers[2]!!,
						previousValue = characters
					)
					sentinel = sentinel or 4
				}

				3 -> {
					choices = compositeDecoder.decodeSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = allDependantSerializers[3]!!,
						previousValue = choices
					)
					sentinel = sentinel or 8
				}

				else -> throw UnknownFieldException(index = index)
			}
		}
		compositeDecoder.endStructure(descriptor = descriptor)
		// All elements are required
		if ((sentinel and 0xf) != 0xf) {
			// Example: a frame with id, characters and choices but no background key gives
			// sentinel 1+4+8 = 13, not 15, so decoding fails even though background is nullable.
			throwMissingFieldException(sentinel, 0xf, descriptor)
		}
		// The mask check guarantees that both lists were decoded; the casts to the list types are
		// unchecked for element type, because generics are erased at run time.
		return DialogueChoiceFrameDataNetwork(
			id = id,
			background = background,
			characters = characters as List<DialogueFrameCharacterNetwork>,
			choices = choices as List<ChoiceModelNetwork>
		)
	}

	override fun serialize(encoder: Encoder, value: DialogueChoiceFrameDataNetwork) {
		val descriptor = descriptor
		val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
		compositeEncoder.encodeIntElement(
			descriptor = descriptor,
			index = 0,
			value = value.id
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 1,
			serializer = MediaFileModelNetworkSerializer,
			value = value.background
		)
		// Same companion array as in deserialize, so the same slots 2 and 3 are used for writing.
		val allDependantSerializers = DialogueChoiceFrameDataNetwork.childSerializers
		// The cast restores the element type that the KSerializer<*> array erased; at run time it
		// checks only that the object is a KSerializer.
		compositeEncoder.encodeSerializableElement(
			descriptor = descriptor,
			index = 2,
			serializer = allDependantSerializers[2] as KSerializer<List<DialogueFrameCharacterNetwork>>,
			value = value.characters
		)
		compositeEncoder.encodeSerializableElement(
			descriptor = descriptor,
			index = 3,
			serializer = allDependantSerializers[3] as KSerializer<List<ChoiceModelNetwork>>,
			value = value.choices
		)
		compositeEncoder.endStructure(descriptor = descriptor)
	}
}
