/*
 * Reads and writes ChoiceModelNetwork as a three-element structure with keys next_id, text and
 * english_text. deserialize loops over the element indices the decoder yields and keeps each value
 * in a local, setting one bit per index. After endStructure, it requires all three bits before
 * building the object. serialize emits the three elements in index order, so indices 0 to 2 must
 * match across the descriptor, childSerializers and both methods.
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
object ChoiceModelNetworkSerializer : GeneratedSerializer<ChoiceModelNetwork> {
	/**
	 * english_text is not optional, so the key must appear in input even though its value may be
	 * null.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.prinolix.ed.network.api.scene.model.dialogue.frame.DialogueChoiceFrameDataNetwork.ChoiceModelNetwork",
		generatedSerializer = this,
		elementsCount = 3
	).apply {
		addElement(
			name = "next_id",
			isOptional = false
		)
		addElement(
			name = "text",
			isOptional = false
		)
		addElement(
			name = "english_text",
			isOptional = false
		)
	}

	/**
	 * Entry order follows the descriptor; only english_text is wrapped as nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Int.serializer(),
		String.serializer(),
		String.serializer().nullable
	)

	override fun deserialize(decoder: Decoder): ChoiceModelNetwork {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
		compositeDecoder.decodeSequentially()
		// One bit per element that was read
		var sentinel = 0
		var nextId = 0
		// text stays nullable here only until the mask check shows it was read.
		var text: String? = null
		var englishText: String? = null
		var decoding = true
		while (decoding) {
			// An index other than 0, 1, 2 or DECODE_DONE throws UnknownFieldException; a repeated
			// key overwrites the earlier value.
			when (val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)) {
				DECODE_DONE -> {
					decoding = false
				}

				0 -> {
					nextId = compositeDecoder.decodeIntElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 1
				}

				1 -> {
					// decodeStringElement returns a non-null String, so a null text value cannot
					// be taken in here.
					text = compositeDecoder.decodeStringElement(
						descriptor = descriptor,
						index = index
					)
					sentinel = sentinel or 2
				}

				2 -> {
					englishText = compositeDecoder.decodeNullableSerializableElement(
						descriptor = descriptor,
						index = index,
						deserializer = String.serializer(),
						previousValue = englishText
					)
					sentinel = sentinel or 4
				}

				else -> throw UnknownFieldException(index = index)
			}
		}
		compositeDecoder.endStructure(descriptor = descriptor)
		// All elements are required
		if ((sentinel and 7) != 7) {
			// Example: input with next_id and english_text but no text gives sentinel 1 or 4 = 5;
			// 5 and 7 is 5, not 7, so text is reported missing.
			throwMissingFieldException(sentinel, 7, descriptor)
		}
		// The cast holds because bit 2 is set only after decodeStringElement has returned a
		// String.
		return ChoiceModelNetwork(
			nextId = nextId,
			text = text as String,
			englishText = englishText
		)
	}

	override fun serialize(encoder: Encoder, value: ChoiceModelNetwork) {
		val descriptor = descriptor
		val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
		compositeEncoder.encodeIntElement(
			descriptor = descriptor,
			index = 0,
			value = value.nextId
		)
		compositeEncoder.encodeStringElement(
			descriptor = descriptor,
			index = 1,
			value = value.text
		)
		// A null englishText is still passed to the encoder as element 2 rather than skipped here.
		compositeEncoder.encodeNullableSerializableElement(
			descriptor = descriptor,
			index = 2,
			serializer = String.serializer(),
			value = value.englishText
		)
		compositeEncoder.endStructure(descriptor = descriptor)
	}
}
