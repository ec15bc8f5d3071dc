/*
 * Serializes RemoveWordsGameNetwork with three required elements: id as Int, choices as a list of
 * RemoveWordsChoiceNetwork, and additional_choices as a list of strings. None of the three is
 * nullable in the descriptor. deserialize collects each element in any order, records it in a bit
 * mask, and after endStructure rejects the input if any bit is clear. serialize emits id, choices
 * and additional_choices in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object RemoveWordsGameNetworkSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<game.network.RemoveWordsGameNetwork> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.games.RemoveWordsGameNetwork") {
      element("id", Int.serializer().descriptor)
      element("choices", ListSerializer(RemoveWordsChoiceNetwork.serializer()).descriptor)
      // additional_choices uses a non-nullable list serializer here, so decoding and encoding of
      // this element never go through a nullable call.
      element("additional_choices", ListSerializer(String.serializer()).descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Int.serializer(), ListSerializer(RemoveWordsChoiceNetwork.serializer()), ListSerializer(String.serializer()))

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
      game.network.RemoveWordsGameNetwork {
      val dec = decoder.beginStructure(descriptor)
      var id: kotlin.Int? = null
      var choices: kotlin.collections.List<RemoveWordsChoiceNetwork>? = null
      var additionalChoices: kotlin.collections.List<kotlin.String>? = null
      // Bits 0, 1 and 2 stand for id, choices and additional_choices; a complete read leaves the
      // mask at 0b111.
      var seen0 = 0
      var readAll = false
      while (!readAll) {
        val index = dec.decodeElementIndex(descriptor)
        when (index) {
          -1 -> readAll = true

          0 -> {
              id = dec.decodeIntElement(descriptor, 0)
              seen0 = seen0 or 0b1
          }

          1 -> {
              choices = dec.decodeSerializableElement(descriptor,
                      1, ListSerializer(RemoveWordsChoiceNetwork.serializer()), choices)
              seen0 = seen0 or 0b10
          }

          2 -> {
              additionalChoices = dec.decodeSerializableElement(descriptor,
                      2, ListSerializer(String.serializer()), additionalChoices)
              seen0 = seen0 or 0b100
          }

          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
      dec.endStructure(descriptor)
      // every element is required
      if (seen0 and 0b111 != 0b111) {
          // Example: input with id and choices but no additional_choices gives seen0 0b011; the
          // filter keeps index 2 and the exception names additional_choices.
          val missing = (0 until descriptor.elementsCount)
              .filter { seen0 and (1 shl it) == 0 }
              .map { descriptor.getElementName(it) }
          throw MissingFieldException(missing, descriptor.serialName)
      }
      // All three !! are covered by the mask check, since each bit is set only after its element
      // was decoded with a non-null serializer.
      return game.network.RemoveWordsGameNetwork(
          id = id!!,
          choices = choices!!,
          additionalChoices = additionalChoices!!
      )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: game.network.RemoveWordsGameNetwork) {
      val output = encoder.beginStructure(descriptor)
      output.encodeIntElement(descriptor, 0, value.id)
      output.encodeSerializableElement(descriptor, 1,
          ListSerializer(RemoveWordsChoiceNetwork.serializer()), value.choices)
      output.encodeSerializableElement(descriptor, 2,
          ListSerializer(String.serializer()), value.additionalChoices)
      output.endStructure(descriptor)
  }
}
