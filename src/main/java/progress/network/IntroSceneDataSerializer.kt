/*
 * Converts IntroSceneData to and from a single int element, number_of_passes. The layout is the
 * same as IntroSceneCompletionDataSerializer's but uses a different serial name, so a change to
 * one does not carry over to the other. Decoding loops over element indices, stores the value and
 * sets bit 1 in a mask. The IntroSceneData constructor receives both the mask and the value.
 * Encoding writes the single element.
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

object IntroSceneDataSerializer :
    GeneratedSerializer<IntroSceneData> {
        /**
         * The count 1 must match the one addElement call. The element is not optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.SceneProgressData.IntroSceneData",
          this,
          1
        ).apply {
          addElement("number_of_passes", false)
        }

        /**
         * Index 0 uses the Int serializer, in line with the descriptor's only element.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          return arrayOf(Int.serializer())
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): IntroSceneData {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          composite.decodeSequentially()
          var reading = true
          // seen stays 0 unless number_of_passes is read, which sets it to 1.
          var seen = 0
          var numberOfPasses = 0
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 (DECODE_DONE) ends reading. Anything but index 0 does not match the descriptor
            // and throws.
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
          // An absent element reaches the constructor as numberOfPasses 0 with seen 0. The mask is
          // the only sign the value was never read.
          return IntroSceneData(seen, numberOfPasses)
        }

        override fun serialize(encoder: Encoder, value: IntroSceneData) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          // Always writes index 0, so round-tripped data carries the bit the decoder sets.
          composite.encodeIntElement(descriptor, 0, value.numberOfPasses)
          composite.endStructure(descriptor)
        }
    }
