/*
 * Reads and writes EruditeGameNetwork as four required elements: an Int id, a linked_theory list,
 * a nullable String mission and a String answer. deserialize collects elements in any order into
 * local variables and sets one bit per element in a mask. It requires all four bits (15) before
 * building the object. serialize writes the four in descriptor order. The descriptor positions,
 * childSerializers entries and the indices used in both methods must stay aligned.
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EruditeGameNetworkSerializer : GeneratedSerializer<EruditeGameNetwork> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.EruditeGameNetwork",
            this,
            4)
         .apply {
            // mission is flagged required too, so its key must be present even though its value
            // may be null.
            addElement("id", false)
            addElement("linked_theory", false)
            addElement("mission", false)
            addElement("answer", false)
         }

   private val linkedTheorySerializer = ListSerializer(GameLinkedTheoryNetworkSerializer)

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         Int.serializer(),
         linkedTheorySerializer,
         String.serializer().nullable,
         String.serializer())
   }

   override fun deserialize(decoder: Decoder): EruditeGameNetwork {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      input.decodeSequentially()
      // id starts at 0 only because an Int needs a value; the mask, not this default, decides
      // whether id was read.
      var id = 0
      var linkedTheory: List<GameLinkedTheoryNetwork>? = null
      var mission: String? = null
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
               linkedTheory = input.decodeSerializableElement(
                  desc,
                  1, linkedTheorySerializer, linkedTheory) as List<GameLinkedTheoryNetwork>?
               seen = seen or 2
            }

            2 -> {
               // The nullable variant accepts an explicit null, so mission can end up null with
               // bit 4 still set.
               mission = input.decodeNullableSerializableElement(desc, 2, String.serializer(), mission) as String?
               seen = seen or 4
            }

            3 -> {
               answer  = input.decodeStringElement(desc, 3)
               seen = seen or 8
            }

            -1 -> isDecoding = false
            else -> throw UnknownFieldException(index)
         }
      }

      input.endStructure(desc)

      // Example: input lacking "mission" gives seen = 1 + 2 + 8 = 11, so the exception reports
      // mission as missing.
      if (seen != 15) {
         throwMissingFieldException(seen, 15, desc)
      }

      // mission is passed without !! because null is a valid decoded value for it.
      return EruditeGameNetwork(
         id = id,
         linkedTheory = linkedTheory !!,
         mission = mission,
         answer = answer !!,
      )
   }

   override fun serialize(
      encoder: Encoder,
      value: EruditeGameNetwork,
   ) {
      val desc = descriptor
      val composite = encoder.beginStructure(desc)

      composite.encodeIntElement(desc, 0, value.id)
      composite.encodeSerializableElement(desc, 1, linkedTheorySerializer, value.linkedTheory)
      // The nullable encode call handles a null mission, which the plain encodeSerializableElement
      // with String.serializer() would not accept.
      composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.mission)
      composite.encodeStringElement(desc, 3, value.answer)

      composite.endStructure(desc)
   }
}
