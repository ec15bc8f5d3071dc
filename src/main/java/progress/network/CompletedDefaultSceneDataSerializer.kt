/*
 * Converts CompletedDefaultSceneData to and from a structure with two elements: completed_games at
 * index 0 and completed_part at index 1. The list serializer is read by index from the model's
 * CHILD_SERIALIZERS, so it is defined in one place. Decoding loops until the decoder reports it is
 * done and tracks which elements arrived in a bitmask. The model's mask-checking constructor then
 * rejects input that lacks either element. CompletedSceneDataSerializer nests this object as its
 * nullable scene_data element.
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

object CompletedDefaultSceneDataSerializer :
    GeneratedSerializer<CompletedDefaultSceneData> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData.CompletedDefaultSceneData",
          this,
          2
        ).apply {
          addElement("completed_games", false)
          addElement("completed_part", false)
        }

        /**
         * Order must match the addElement calls. `!!` throws if the shared array's first slot is
         * null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          return arrayOf(CompletedDefaultSceneData.CHILD_SERIALIZERS[0]!!, Int.serializer())
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): CompletedDefaultSceneData {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          val serializers = CompletedDefaultSceneData.CHILD_SERIALIZERS
          composite.decodeSequentially()
          // These start as null and 0. Only the seen bits show whether a value was really read.
          var completedGames: List<*>? = null
          var completedPart = 0
          var reading = true
          var seen = 0
          while (reading) {
            // -1 (DECODE_DONE) ends the loop. Indices 0 and 1 may come in either order.
            val elementIndex = composite.decodeElementIndex(descriptor)
            if (elementIndex != -1) {
              if (elementIndex == 0) {
                // The list decoded so far is passed as previousValue, so a format that repeats the
                // element can merge the two reads.
                completedGames = composite.decodeSerializableElement(
                  descriptor,
                  0,
                  serializers[0]!!,
                  completedGames
                ) as List<*>?
                seen = seen or 1
              } else if (elementIndex == 1) {
                completedPart = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
              } else {
                // Any index other than 0 or 1 does not match the descriptor and is rejected.
                throw UnknownFieldException(elementIndex)
              }
            } else {
              reading = false
            }
          }
          composite.endStructure(descriptor)
          // If completed_games was absent, seen is 2, so (2 and 3) != 3 and the constructor throws
          // instead of building a partial object.
          return CompletedDefaultSceneData(seen, completedPart, completedGames)
        }

        override fun serialize(encoder: Encoder, value: CompletedDefaultSceneData) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          // The shared list serializer is cast to a raw list type so it can accept the List<*>
          // field.
          val gamesSerializer = CompletedDefaultSceneData.CHILD_SERIALIZERS[0] as KSerializer<List<*>>
          val typedComposite = composite
          typedComposite.encodeSerializableElement(descriptor, 0, gamesSerializer, value.completedGames)
          // Both elements are always written, so encoded output always satisfies the constructor's
          // check on decode.
          typedComposite.encodeIntElement(descriptor, 1, value.completedPart)
          composite.endStructure(descriptor)
        }
    }
