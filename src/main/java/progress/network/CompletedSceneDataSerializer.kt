/*
 * Converts CompletedSceneData to and from a structure with five elements. The first is an int,
 * scene_type. The other four are nullable payloads: quiz_data, scene_data, intro_data and
 * final_quiz_data. Each payload is handled by its own serializer: CompletedQuizDataSerializer,
 * CompletedDefaultSceneDataSerializer, CompletedIntroSceneDataSerializer and
 * CompletedJaltaLorDataSerializer. The index order must stay the same across the descriptor,
 * childSerializers, deserialize and serialize. Decoding stores each element in a local and ORs a
 * bit into a mask, then passes the mask and values to the CompletedSceneData constructor. Encoding
 * writes all five elements, nulls included. Nothing here checks scene_type against which payload
 * is set.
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

object CompletedSceneDataSerializer :
    GeneratedSerializer<CompletedSceneData> {
        /**
         * The count 5 must equal the number of addElement calls. All five elements are marked not
         * optional, even though four of them may hold null.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
          "com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody.CompletedSceneData",
          this,
          5
        ).apply {
          addElement("scene_type", false)
          addElement("quiz_data", false)
          addElement("scene_data", false)
          addElement("intro_data", false)
          addElement("final_quiz_data", false)
        }

        /**
         * The four payload serializers are wrapped with .nullable so that each element's
         * descriptor accepts null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
          return arrayOf<KSerializer<*>>(
            Int.serializer(),
            CompletedQuizDataSerializer.nullable,
            CompletedDefaultSceneDataSerializer.nullable,
            CompletedIntroSceneDataSerializer.nullable,
            CompletedJaltaLorDataSerializer.nullable
          )
        }

        fun b() {}

        override fun deserialize(decoder: Decoder): CompletedSceneData {
          val descriptor = descriptor
          val composite = decoder.beginStructure(descriptor)
          composite.decodeSequentially()
          var reading = true
          // Bit layout: 1 is scene_type, 2 is quiz_data, 4 is scene_data, 8 is intro_data and 16
          // is final_quiz_data. Input with all five gives 31, and input with only scene_type and
          // scene_data gives 1 + 4 = 5.
          var seen = 0
          var sceneType = 0
          var quizData: CompletedQuizData? = null
          var defaultSceneData: CompletedDefaultSceneData? = null
          var introSceneData: CompletedIntroSceneData? = null
          var jaltaLorData: CompletedJaltaLorData? = null
          while (reading) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            // -1 (DECODE_DONE) ends the loop. Elements may come in any order, and any index above
            // 4 throws UnknownFieldException.
            when (elementIndex) {
              -1 -> reading = false
              0 -> {
                sceneType = composite.decodeIntElement(descriptor, 0)
                seen = seen or 1
              }
              1 -> {
                // Reading an explicit null still sets the bit. A payload that is present but null
                // therefore counts as read, unlike one that is absent.
                quizData = composite.decodeNullableSerializableElement(
                  descriptor,
                  1,
                  CompletedQuizDataSerializer,
                  quizData
                ) as CompletedQuizData?
                seen = seen or 2
              }
              2 -> {
                defaultSceneData = composite.decodeNullableSerializableElement(
                  descriptor,
                  2,
                  CompletedDefaultSceneDataSerializer,
                  defaultSceneData
                ) as CompletedDefaultSceneData?
                seen = seen or 4
              }
              3 -> {
                introSceneData = composite.decodeNullableSerializableElement(
                  descriptor,
                  3,
                  CompletedIntroSceneDataSerializer,
                  introSceneData
                ) as CompletedIntroSceneData?
                seen = seen or 8
              }
              4 -> {
                jaltaLorData = composite.decodeNullableSerializableElement(
                  descriptor,
                  4,
                  CompletedJaltaLorDataSerializer,
                  jaltaLorData
                ) as CompletedJaltaLorData?
                seen = seen or 16
              }
              else -> throw UnknownFieldException(elementIndex)
            }
          }
          composite.endStructure(descriptor)
          // Payloads missing from the input stay null here. Only seen tells them apart from
          // payloads that were explicitly null.
          return CompletedSceneData(seen, sceneType, quizData, defaultSceneData, introSceneData, jaltaLorData)
        }

        override fun serialize(encoder: Encoder, value: CompletedSceneData) {
          val descriptor = descriptor
          val composite = encoder.beginStructure(descriptor)
          val typedComposite = composite
          typedComposite.encodeIntElement(descriptor, 0, value.sceneType)
          // A null payload is handed to the format as null rather than skipped, and the format
          // decides how to write it.
          typedComposite.encodeNullableSerializableElement(descriptor, 1, CompletedQuizDataSerializer, value.quizData)
          typedComposite.encodeNullableSerializableElement(
            descriptor,
            2,
            CompletedDefaultSceneDataSerializer,
            value.defaultSceneData
          )
          typedComposite.encodeNullableSerializableElement(
            descriptor,
            3,
            CompletedIntroSceneDataSerializer,
            value.introSceneData
          )
          typedComposite.encodeNullableSerializableElement(
            descriptor,
            4,
            CompletedJaltaLorDataSerializer,
            value.jaltaLorData
          )
          composite.endStructure(descriptor)
        }
    }
