/*
 * Reads and writes TrueFalseGameNetwork as six required elements: id, correctIndex, a list of
 * string choices, a linked_theory list, a mission object handled by
 * TrueFalseMissionNetworkSerializer, and an answer string. deserialize takes the elements in
 * whatever order the decoder yields them and marks each with its own bit. It requires the full
 * mask 63 before constructing the object. serialize writes all six in descriptor order. Descriptor
 * positions, childSerializers entries and the indices in both methods must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import alert.config.GameLinkedTheoryNetwork
import alert.config.GameLinkedTheoryNetworkSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TrueFalseGameNetworkSerializer : GeneratedSerializer<TrueFalseGameNetwork> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.TrueFalseGameNetwork",
            this,
            6)
         .apply {
            addElement("id", false)
            // This key is spelled correctIndex in the input, unlike the snake_case keys around it.
            addElement("correctIndex", false)
            addElement("choices", false)
            addElement("linked_theory", false)
            addElement("mission", false)
            addElement("answer", false)
         }

   /**
    * choices and linked_theory each get one list serializer, reused by childSerializers,
    * deserialize and serialize.
    */
   private val choicesSerializer = ListSerializer(String.serializer())

   private val linkedTheorySerializer = ListSerializer(GameLinkedTheoryNetworkSerializer)

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         Int.serializer(),
         Int.serializer(),
         choicesSerializer,
         linkedTheorySerializer,
         TrueFalseMissionNetworkSerializer,
         String.serializer())
   }

   override fun deserialize(decoder: Decoder): TrueFalseGameNetwork {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      input.decodeSequentially()
      var id = 0
      // id and correctIndex start at 0 only because an Int needs a value; bits 1 and 2 of seen
      // record whether they were actually read.
      var correctIndex = 0
      var choices: List<String>? = null
      var linkedTheory: List<GameLinkedTheoryNetwork>? = null
      var mission: TrueFalseMissionNetwork? = null
      var answer: String? = null
      var isDecoding = true
      // One bit per decoded element; every element is required
      var seen = 0
      while (isDecoding) {
         val index = input.decodeElementIndex(desc)
         when (index) {
            0 -> {
               id = input.decodeIntElement(desc, 0)
               seen = seen or 1
            }

            1 -> {
               correctIndex = input.decodeIntElement(desc, 1)
               seen = seen or 2
            }

            2 -> {
               choices = input.decodeSerializableElement(
                  desc,
                  2, choicesSerializer, choices) as List<String>?
               seen = seen or 4
            }

            3 -> {
               linkedTheory = input.decodeSerializableElement(
                  desc,
                  3, linkedTheorySerializer, linkedTheory) as List<GameLinkedTheoryNetwork>?
               seen = seen or 8
            }

            4 -> {
               // Decoded through the non-nullable path, so mission must be an object, not null.
               mission = input.decodeSerializableElement(
                  desc,
                  4, TrueFalseMissionNetworkSerializer, mission) as TrueFalseMissionNetwork?
               seen = seen or 0x10
            }

            5 -> {
               answer = input.decodeStringElement(desc, 5)
               seen = seen or 0x20
            }

            -1 -> isDecoding = false
            else -> throw UnknownFieldException(index)
         }
      }

      input.endStructure(desc)

      // 63 is 0x3F, the six bits 1, 2, 4, 8, 0x10 and 0x20 together. Example: input without
      // "answer" leaves seen = 31, and the exception reports answer as missing.
      if (seen != 63) {
         throwMissingFieldException(seen, 63, desc)
      }

      // After the mask check, all four nullable locals hold values, so the !! calls do not throw.
      return TrueFalseGameNetwork(
         id = id,
         correctIndex = correctIndex,
         choices = choices !!,
         linkedTheory = linkedTheory !!,
         mission = mission !!,
         answer = answer !!,
      )
   }

   override fun serialize(
      encoder: Encoder,
      value: TrueFalseGameNetwork,
   ) {
      val desc = descriptor
      val composite = encoder.beginStructure(desc)

      // Writes in index order 0 to 5. Changing an index here without changing the descriptor would
      // write values under the wrong keys.
      composite.encodeIntElement(desc, 0, value.id)
      composite.encodeIntElement(desc, 1, value.correctIndex)
      composite.encodeSerializableElement(desc, 2, choicesSerializer, value.choices)
      composite.encodeSerializableElement(desc, 3, linkedTheorySerializer, value.linkedTheory)
      composite.encodeSerializableElement(desc, 4, TrueFalseMissionNetworkSerializer, value.mission)
      composite.encodeStringElement(desc, 5, value.answer)

      composite.endStructure(desc)
   }
}
