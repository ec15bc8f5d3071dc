/*
 * Serializes MillionaireMissionNetwork over a two-element descriptor: index 0 is the non-null
 * sentence string and index 1 is the nullable clue. deserialize reads elements in whatever order
 * the decoder reports them and marks each one in a bit mask. After endStructure it requires both
 * bits before building the object. serialize writes sentence, then clue, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object MillionaireMissionNetworkSerializer : kotlinx.serialization.internal.GeneratedSerializer<game.network.MillionaireMissionNetwork> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.games.MillionaireGameNetwork.MillionaireMissionNetwork") {
          element("sentence", String.serializer().descriptor)
          element("clue", String.serializer().nullable.descriptor)
      }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): game.network.MillionaireMissionNetwork {
      val dec = decoder.beginStructure(descriptor)
      var sentence: kotlin.String? = null
      var clue: kotlin.String? = null
      var seen0 = 0
      var readAll = false
      while (!readAll) {
        val index = dec.decodeElementIndex(descriptor)
        when (index) {
          -1 -> readAll = true
          0 -> {
              // sentence is read as a plain string element, without the nullable path that clue
              // uses.
              sentence = dec.decodeStringElement(descriptor, 0)
              seen0 = seen0 or 0b1
          }
          1 -> {
              clue = dec.decodeNullableSerializableElement(descriptor,
                      1, String.serializer(), clue)
              seen0 = seen0 or 0b10
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
      dec.endStructure(descriptor)
      // every element is required, even the nullable ones
      if (seen0 and 0b11 != 0b11) {
          // Example: a mission with only sentence gives seen0 0b01; bit 1 is clear, so missing is
          // [clue] even though clue is nullable.
          val missing = (0 until descriptor.elementsCount)
              .filter { seen0 and (1 shl it) == 0 }
              .map { descriptor.getElementName(it) }
          throw MissingFieldException(missing, descriptor.serialName)
      }
      // sentence!! holds here because bit 0 is only set after decodeStringElement has returned a
      // value.
      return game.network.MillionaireMissionNetwork(
          sentence = sentence!!,
          clue = clue
      )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: game.network.MillionaireMissionNetwork) {
      val output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.sentence)
      output.encodeNullableSerializableElement(descriptor,
          1, String.serializer(), value.clue)
      output.endStructure(descriptor)
  }
}
