/*
 * Converts QuizResultRoute to and from a structure with one required Int element, quizChapterId at
 * index 0. Decoding collects that element and a mask of what was read, then hands both to the
 * route's two-argument constructor. Encoding writes the single element every time.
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
object QuizResultSerializer : GeneratedSerializer<QuizResultRoute> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType.QuizResult") {
		element("quizChapterId", Int.serializer().descriptor, isOptional = false)
	}
	
	override fun deserialize(decoder: Decoder): QuizResultRoute {
		val desc = descriptor
		val composite: CompositeDecoder = decoder.beginStructure(desc)
		// elements are always read by index, whatever this returns
		composite.decodeSequentially()
		// bit set of the elements that were read
		var length = 0
		var index: Int
		var reading = true
		// This stays 0 if the input ends without index 0. The mask then also stays 0, which tells
		// the constructor the id was never read.
		var quizChapterId = 0
		while (reading) {
			index = composite.decodeElementIndex(desc)
			// Any index other than 0 or DECODE_DONE throws UnknownFieldException.
			when (index) {
				CompositeDecoder.DECODE_DONE -> reading = false
				0 -> {
					quizChapterId = composite.decodeIntElement(desc, 0)
					length = length or 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		return QuizResultRoute(length, quizChapterId)
	}
	
	override fun serialize(encoder: Encoder, value: QuizResultRoute) {
		val desc = descriptor
		val composite: CompositeEncoder = encoder.beginStructure(desc)
		// This write has no shouldEncodeElementDefault check, so every encoded form carries
		// quizChapterId, even when it is 0.
		composite.encodeIntElement(desc, 0, value.quizChapterId)
		composite.endStructure(desc)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(Int.serializer())
	}
}
