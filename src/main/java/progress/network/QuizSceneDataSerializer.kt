/*
 * Converts QuizSceneData to and from a structure with one element, completed_games, whose value
 * may be null. The list serializer comes from QuizSceneData.CHILD_SERIALIZERS. It is reported as
 * nullable in childSerializers and read and written with the nullable element calls. Decoding
 * records in bit 1 whether the element arrived and passes that with the list to the QuizSceneData
 * constructor, which throws when the bit is clear.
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

object QuizSceneDataSerializer :
    GeneratedSerializer<QuizSceneData> {
        /**
         * The element is marked not optional, so completed_games must be present even if its value
         * is null.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.SceneProgressData.QuizSceneData",
          this,
          1
        ).apply {
          addElement("completed_games", false)
        }

        /**
         * .nullable makes the element's descriptor accept null. The cast is needed because the
         * shared array is typed KSerializer<*>.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          return arrayOf((QuizSceneData.CHILD_SERIALIZERS[0] as KSerializer<List<*>>).nullable)
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): QuizSceneData {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          val serializers = QuizSceneData.CHILD_SERIALIZERS
          composite.decodeSequentially()
          var reading = true
          var seen = 0
          var completedGames: List<*>? = null
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            if (elementIndex == -1) {
              reading = false
            } else {
              // Only index 0 exists, so any other index throws before anything is read.
              if (elementIndex != 0) throw UnknownFieldException(elementIndex)
              // An explicit null is read as null and still sets bit 1, so the constructor accepts
              // it. An absent element leaves seen at 0 and makes the constructor throw.
              completedGames = composite.decodeNullableSerializableElement(
                descriptor,
                0,
                serializers[0],
                completedGames
              ) as List<*>?
              seen = seen or 1
            }
          }
          composite.endStructure(descriptor)
          return QuizSceneData(seen, completedGames)
        }

        override fun serialize(encoder: Encoder, value: QuizSceneData) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          // A null list is handed to the format as null, and the format decides how to write it.
          composite.encodeNullableSerializableElement(descriptor, 0, QuizSceneData.CHILD_SERIALIZERS[0] as KSerializer<List<*>>, value.completedGames)
          composite.endStructure(descriptor)
        }
    }
