/*
 * Serializes TypeWordsGameSentenceClueNetwork; descriptor indexes 0, 1 and 2 are linked_theory,
 * clue and answers. deserialize loops until the decoder reports -1, keeps each element and sets
 * its bit in seen0. After endStructure it demands all three bits before constructing the object.
 * serialize writes the same three elements in index order. The key answers maps to the property
 * answer in both directions: the local answers is passed as answer, and value.answer is written at
 * index 2.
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
object TypeWordsGameSentenceClueNetworkSerializer : kotlinx.serialization.internal.GeneratedSerializer<game.network.TypeWordsGameSentenceClueNetwork> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.games.TypeWordsGameNetwork.TypeWordsGameSentenceNetwork.TypeWordsGameSentenceClueNetwork") {
          element("linked_theory", ListSerializer(GameLinkedTheoryNetwork.serializer()).descriptor)
          element("clue", String.serializer().nullable.descriptor)
          element("answers", ListSerializer(String.serializer()).descriptor)
      }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(ListSerializer(GameLinkedTheoryNetwork.serializer()), String.serializer().nullable, ListSerializer(String.serializer()))

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): game.network.TypeWordsGameSentenceClueNetwork {
      val dec = decoder.beginStructure(descriptor)
      var linkedTheory: kotlin.collections.List<alert.config.GameLinkedTheoryNetwork>? = null
      var clue: kotlin.String? = null
      var answers: kotlin.collections.List<kotlin.String>? = null
      var seen0 = 0
      var readAll = false
      while (!readAll) {
        val index = dec.decodeElementIndex(descriptor)
        when (index) {
          -1 -> readAll = true
          0 -> {
              linkedTheory = dec.decodeSerializableElement(descriptor,
                      0, ListSerializer(GameLinkedTheoryNetwork.serializer()), linkedTheory)
              seen0 = seen0 or 0b1
          }
          1 -> {
              // Only clue is nullable; an explicit null sets bit 1 and leaves clue null, while
              // both lists go through non-null list serializers.
              clue = dec.decodeNullableSerializableElement(descriptor,
                      1, String.serializer(), clue)
              seen0 = seen0 or 0b10
          }
          2 -> {
              answers = dec.decodeSerializableElement(descriptor,
                      2, ListSerializer(String.serializer()), answers)
              seen0 = seen0 or 0b100
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
      dec.endStructure(descriptor)
      // every element is required, even the nullable ones
      if (seen0 and 0b111 != 0b111) {
          // Example: linked_theory and answers present but clue absent gives seen0 0b101; bit 1 is
          // clear, so missing is [clue] despite clue being nullable.
          val missing = (0 until descriptor.elementsCount)
              .filter { seen0 and (1 shl it) == 0 }
              .map { descriptor.getElementName(it) }
          throw MissingFieldException(missing, descriptor.serialName)
      }
      // The !! on linkedTheory and answers hold because bits 0 and 2 are only set after non-null
      // decodes.
      return game.network.TypeWordsGameSentenceClueNetwork(
          linkedTheory = linkedTheory!!,
          clue = clue,
          answer = answers!!
      )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: game.network.TypeWordsGameSentenceClueNetwork) {
      val output = encoder.beginStructure(descriptor)
      output.encodeSerializableElement(descriptor, 0, ListSerializer(GameLinkedTheoryNetwork.serializer()), value.linkedTheory)
      // clue is handed to the encoder through the nullable call; whether a null is written out is
      // up to the encoder.
      output.encodeNullableSerializableElement(descriptor,
          1, String.serializer(), value.clue)
      output.encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.answer)
      output.endStructure(descriptor)
  }
}
