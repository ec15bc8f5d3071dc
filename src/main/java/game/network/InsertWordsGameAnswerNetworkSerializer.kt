/*
 * Reads and writes InsertWordsGameAnswerNetwork against a three-element class descriptor whose
 * indexes 0, 1 and 2 are linked_theory, clue and answer. deserialize loops over the indexes the
 * decoder reports, stores each value and sets bit i of a mask. After endStructure it checks the
 * mask and builds the data class. serialize writes the same three elements in index order. The
 * descriptor, childSerializers, the when branches, the mask bits and serialize must all stay
 * aligned on these indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object InsertWordsGameAnswerNetworkSerializer : kotlinx.serialization.internal.GeneratedSerializer<game.network.InsertWordsGameAnswerNetwork> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.games.InsertWordsGameNetwork.InsertWordsGameSentenceNetwork.InsertWordsGameAnswerNetwork") {
      element("linked_theory", ListSerializer(GameLinkedTheoryNetwork.serializer()).descriptor)
      element("clue", String.serializer().nullable.descriptor)
      element("answer", String.serializer().nullable.descriptor)
  }

  /**
   * Element serializers are listed in descriptor index order; clue and answer use the nullable
   * String serializer, matching their descriptor entries.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(ListSerializer(GameLinkedTheoryNetwork.serializer()), String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
      game.network.InsertWordsGameAnswerNetwork {
      val dec = decoder.beginStructure(descriptor)
      var linkedTheory: kotlin.collections.List<alert.config.GameLinkedTheoryNetwork>? = null
      var clues: kotlin.String? = null
      var answer: kotlin.String? = null
      // Bit i records that element i was decoded; a key present with a null value still sets its
      // bit, so null and absent are told apart.
      var seen0 = 0
      var readAll = false
      while (!readAll) {
        // -1 means the structure has no more elements and ends the loop; any index outside 0..2
        // falls to the else branch.
        val index = dec.decodeElementIndex(descriptor)
        when (index) {
          -1 -> readAll = true

          0 -> {
              linkedTheory = dec.decodeSerializableElement(descriptor,
                      0, ListSerializer(GameLinkedTheoryNetwork.serializer()), linkedTheory)
              seen0 = seen0 or 0b1
          }

          1 -> {
              // The nullable decode call lets an explicit null be stored as null instead of being
              // handed to String.serializer().
              clues = dec.decodeNullableSerializableElement(descriptor,
                      1, String.serializer(), clues)
              seen0 = seen0 or 0b10
          }

          2 -> {
              answer = dec.decodeNullableSerializableElement(descriptor,
                      2, String.serializer(), answer)
              seen0 = seen0 or 0b100
          }

          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
      dec.endStructure(descriptor)
      // every element is required, even the nullable ones
      if (seen0 and 0b111 != 0b111) {
          // Example: if only linked_theory and clue arrived, seen0 is 0b011, bit 2 is clear, and
          // missing becomes [answer], reported with the descriptor's serial name.
          val missing = (0 until descriptor.elementsCount)
              .filter { seen0 and (1 shl it) == 0 }
              .map { descriptor.getElementName(it) }
          throw MissingFieldException(missing, descriptor.serialName)
      }
      // The !! on linkedTheory holds once bit 0 is set, since that element was decoded with a
      // non-null list serializer.
      return game.network.InsertWordsGameAnswerNetwork(
          linkedTheory = linkedTheory!!,
          clues = clues,
          answer = answer
      )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      value: game.network.InsertWordsGameAnswerNetwork) {
      val output = encoder.beginStructure(descriptor)
      output.encodeSerializableElement(descriptor, 0,
          ListSerializer(GameLinkedTheoryNetwork.serializer()), value.linkedTheory)
      output.encodeNullableSerializableElement(descriptor,
          1, String.serializer(), value.clues)
      output.encodeNullableSerializableElement(descriptor,
          2, String.serializer(), value.answer)
      output.endStructure(descriptor)
  }
}
