/*
 * Converts IntroSceneCompletionData to and from a structure with one element, the int
 * number_of_passes. The element layout matches IntroSceneDataSerializer, but the serial name
 * differs, so the two descriptors are not interchangeable. Decoding records in a one-bit mask
 * whether the element arrived and passes that mask with the value to the IntroSceneCompletionData
 * constructor. Encoding always writes the element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object IntroSceneCompletionDataSerializer :
    GeneratedSerializer<IntroSceneCompletionData> {
        /**
         * The count 1 matches the single addElement call, and the element is marked not optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.SceneCompletionResponse.IntroSceneCompletionData",
          this,
          1
        ).apply {
          addElement("number_of_passes", false)
        }

        /**
         * A single Int serializer at index 0, matching number_of_passes.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          return arrayOf(Int.serializer())
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): IntroSceneCompletionData {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          composite.decodeSequentially()
          // Bit 1 is set only once number_of_passes is read. Empty input leaves both seen and
          // numberOfPasses at 0.
          var seen = 0
          var numberOfPasses = 0
          var reading = true
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 (DECODE_DONE) stops the loop. Any index other than 0 throws
            // UnknownFieldException.
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                numberOfPasses = composite.decodeIntElement(descriptor, 0)
                seen = seen or 1
              }
              else -> throw UnknownFieldException(elementIndex)
            }
          }
          composite.endStructure(descriptor)
          // If the element appears twice, the second read overwrites the first and seen stays 1.
          return IntroSceneCompletionData(seen, numberOfPasses)
        }

        override fun serialize(encoder: Encoder, value: IntroSceneCompletionData) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          // The one element is always written, so decoding this output sets bit 1.
          composite.encodeIntElement(descriptor, 0, value.numberOfPasses)
          composite.endStructure(descriptor)
        }
    }
