/*
 * Converts DialogueDefaultFrameDataNetwork through an eight-element descriptor, with one element
 * per constructor property in the same order. id is the only plain Int. characters uses the list
 * serializer kept at index 4 of the companion array, and the other six elements go through
 * nullable serializers. deserialize reads elements in decoder order and sets bit 1 shl index for
 * each; after endStructure it throws unless the mask is 0xff. serialize writes all eight elements
 * in index order. Adding a property means updating the element count, the addElement calls,
 * childSerializers, both methods and the mask together.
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
object DialogueDefaultFrameDataNetworkSerializer : GeneratedSerializer<DialogueDefaultFrameDataNetwork> {
	/**
	 * Keys mix styles: nextId is camel case, while english_text, rive_data and audio_data use
	 * underscores, and input must use these exact names. Every key is required even where the
	 * value may be null.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.prinolix.ed.network.api.scene.model.dialogue.frame.DialogueDefaultFrameDataNetwork",
		generatedSerializer = this,
		elementsCount = 8
	).apply {
		addElement(
			name = "id",
			isOptional = false
		)
		// The key nextId feeds the nextId property; it is the only key here that matches its
		// property name in camel case apart from single-word keys.
		addElement(
			name = "nextId",
			isOptional = false
		)
		addElement(
			name = "text",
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
			name = "english_text",
			isOptional = false
		)
		addElement(
			name = "rive_data",
			isOptional = false
		)
		addElement(
			name = "audio_data",
			isOptional = false
		)
	}

	/**
	 * Returns the element serializers in descriptor order; index 4 is force-unwrapped from the
	 * companion, so a null in that slot would throw here.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val allDependantSerializers = DialogueDefaultFrameDataNetwork.childSerializers

		return arrayOf(
			Int.serializer(),
			Int.serializer().nullable,
			String.serializer().nullable,
			MediaFileModelNetworkSerializer.nullable,
			allDependantSerializers[4]!!,
			String.serializer().nullable,
			RiveFileNetworkSerializer.nullable,
			MediaFileModelNetworkSerializer.nullable
		)
	}

	override fun deserialize(decoder: Decoder): DialogueDefaultFrameDataNetwork {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
		// The companion array is read once per call; only its slot 4 is used below.
		val allDependantSerializers = DialogueDefaultFrameDataNetwork.childSerializers

		compositeDecoder.decodeSequentially()
		// One bit per element that was read
		var sentinel = 0
		var id = 0
		// nextId uses the nullable Int serializer rather than decodeIntElement, because the wire
		// value may be null.
		var nextId: Int? = null
		var text: String? = null
		var background: MediaFileModelNetwork? = null
		// Typed Any? because the companion array erases the element type; it is cast back when the
		// object is built.
		var characters: Any? = null
		var englishText: String? = null
		var riveData: RiveFileNetwork? = null
		var audioData: MediaFileModelNetwork? = null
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

				// A repeated key overwrites the earlier value, and previousValue hands that
				// earlier value to the decoder.
				1 -> {
					nextId = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = Int.serializer(),
						previousValue = nextId
					)
					sentinel = sentinel or 2
				}

				2 -> {
					text = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = String.serializer(),
						previousValue = text
					)
					sentinel = sentinel or 4
				}

				3 -> {
					background = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = MediaFileModelNetworkSerializer,
						previousValue = background
					)
					sentinel = sentinel or 8
				}

				// Index 4 must match the companion slot that holds the characters list serializer.
				4 -> {
					characters = compositeDecoder.decodeSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = allDependantSerializers[4]!!,
						previousValue = characters
					)
					// From index 4 up, the bits are written in hex: index 4 is 0x10, index 5 is
					// 0x20, index 6 is 0x40 and index 7 is 0x80.
					sentinel = sentinel or 0x10
				}

				5 -> {
					englishText = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = String.serializer(),
						previousValue = englishText
					)
					sentinel = sentinel or 0x20
				}

				6 -> {
					riveData = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = RiveFileNetworkSerializer,
						previousValue = riveData
					)
					sentinel = sentinel or 0x40
				}

				7 -> {
					audioData = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = MediaFileModelNetworkSerializer,
						previousValue = audioData
					)
					sentinel = sentinel or 0x80
				}

				else -> throw UnknownFieldException(index = index)
			}
		}
		compositeDecoder.endStructure(descriptor = descriptor)
		// All elements are required
		if ((sentinel and 0xff) != 0xff) {
			// Example: a frame sent without audio_data gives sentinel 0x7f; 0x7f and 0xff is 0x7f,
			// not 0xff, so audio_data is reported missing.
			throwMissingFieldException(sentinel, 0xff, descriptor)
		}
		// Only characters needs a cast; the mask check guarantees it was decoded, and the cast to
		// List is unchecked for element type.
		return DialogueDefaultFrameDataNetwork(
			id = id,
			nextId = nextId,
			text = text,
			background = background,
			characters = characters as List<DialogueFrameCharacterNetwork>,
			englishText = englishText,
			riveData = riveData,
			audioData = audioData
		)
	}

	/**
	 * Nullable elements are handed to the encoder even when null; reading the result back with
	 * deserialize needs all eight keys present.
	 */
	override fun serialize(encoder: Encoder, value: DialogueDefaultFrameDataNetwork) {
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
			serializer = Int.serializer(),
			value = value.nextId
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 2,
			serializer = String.serializer(),
			value = value.text
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 3,
			serializer = MediaFileModelNetworkSerializer,
			value = value.background
		)
		// Same companion slot 4 as in deserialize; the cast restores the element type for the
		// encoder.
		val allDependantSerializers = DialogueDefaultFrameDataNetwork.childSerializers
		compositeEncoder.encodeSerializableElement(
			descriptor = descriptor,
			index = 4,
			serializer = allDependantSerializers[4] as KSerializer<List<DialogueFrameCharacterNetwork>>,
			value = value.characters
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 5,
			serializer = String.serializer(),
			value = value.englishText
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 6,
			serializer = RiveFileNetworkSerializer,
			value = value.riveData
		)
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 7,
			serializer = MediaFileModelNetworkSerializer,
			value = value.audioData
		)
		compositeEncoder.endStructure(descriptor = descriptor)
	}
}
