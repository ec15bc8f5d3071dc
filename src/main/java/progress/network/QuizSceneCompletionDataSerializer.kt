/*
 * Converts QuizSceneCompletionData to and from a structure with two elements: a completed_games
 * list at index 0 and an int passing_status at index 1. The list serializer is read from
 * QuizSceneCompletionData.childSerializers, so the model and this object share one definition.
 * Decoding gathers both values and a bitmask of the elements that arrived, then passes them to the
 * constructor. Encoding writes the list, then the int. Unlike QuizSceneDataSerializer, the list
 * here is not nullable.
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

object QuizSceneCompletionDataSerializer :
    GeneratedSerializer<QuizSceneCompletionData> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.SceneCompletionResponse.QuizSceneCompletionData",
          this,
          2
        ).apply {
          addElement("completed_games", false)
          addElement("passing_status", false)
        }

        /**
         * `!!` throws if the model's first slot is null. The order must match the two addElement
         * calls.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          return arrayOf(
            QuizSceneCompletionData.childSerializers[0]!!,
            Int.serializer()
          )
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): QuizSceneCompletionData {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          val serializers = QuizSceneCompletionData.childSerializers
          composite.decodeSequentially()
          // The list starts as null and the status as 0. Bits 1 and 2 in seen show which were
          // read, so input with only passing_status gives seen = 2.
          var completedGames: List<*>? = null
          var reading = true
          var seen = 0
          var passingStatus = 0
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 (DECODE_DONE) ends reading. Any other index is handled by the branches below.
            if (elementIndex == -1) {
              reading = false
            } else {
              if (elementIndex == 0) {
                // The current list is passed as previousValue, so a format that repeats
                // completed_games can merge it with the earlier read.
                completedGames = composite.decodeSerializableElement(
                  descriptor,
                  0,
                  serializers[0] as KSerializer<List<*>>,
                  completedGames
                ) as List<*>?
                seen = seen or 1
              } else {
                // Every index other than 0 reaches this check. Only index 1 gets past it to the
                // int read, and any other index throws.
                if (elementIndex != 1) throw UnknownFieldException(elementIndex)
                passingStatus = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
              }
            }
          }
          composite.endStructure(descriptor)
          return QuizSceneCompletionData(seen, passingStatus, completedGames)
        }

        override fun serialize(encoder: Encoder, value: QuizSceneCompletionData) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          // The cast names the element type QuizCompletedGameNetworkResponse. The shared
          // serializer must handle that type for encoding to succeed.
          val gamesSerializer = QuizSceneCompletionData.childSerializers[0] as KSerializer<List<QuizCompletedGameNetworkResponse>>
          val typedComposite = composite
          typedComposite.encodeSerializableElement(
            descriptor,
            0,
            gamesSerializer,
            value.completedGames
          )
          typedComposite.encodeIntElement(descriptor, 1, value.passingStatus)
          composite.endStructure(descriptor)
        }
    }
