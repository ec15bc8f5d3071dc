/*
 * Reads and writes TrueFalseMissionNetwork as two required elements, a String "value" and a
 * nullable String "clue". deserialize gathers them in any order using a two-bit mask and rejects
 * input missing either key. serialize writes value, then clue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TrueFalseMissionNetworkSerializer : GeneratedSerializer<TrueFalseMissionNetwork> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.TrueFalseGameNetwork.TrueFalseMissionNetwork",
            this,
            2)
         .apply {
            addElement("value", false)
            // clue is required as a key even though its value may be null.
            addElement("clue", false)
         }

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         String.serializer(),
         String.serializer().nullable,
      )
   }

   override fun deserialize(decoder: Decoder): TrueFalseMissionNetwork {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      input.decodeSequentially()
      // Both start null. After the loop, a null clue can mean an explicit null, which bit 2 of
      // seen distinguishes from a missing key.
      var value: String? = null
      var clue: String? = null
      var isDecoding = true
      // One bit per decoded element; every element is required
      var seen = 0
      while (isDecoding) {
         val index = input.decodeElementIndex(desc)
         when (index) {
            0 -> {
               value = input.decodeStringElement(desc, 0)
               seen = seen or 1
            }

            1 -> {
               // The nullable element call accepts a null clue and still sets bit 2.
               clue  = input.decodeNullableSerializableElement(desc, 1, String.serializer(), clue) as String?
               seen = seen or 2
            }

            -1 -> isDecoding = false
            else -> throw UnknownFieldException(index)
         }
      }

      input.endStructure(desc)

      // Example: input with "value" but no "clue" gives seen = 1, so the exception names clue. A
      // lone "clue": null gives seen = 2 and names value.
      if (seen != 3) {
         throwMissingFieldException(seen, 3, desc)
      }

      return TrueFalseMissionNetwork(
         value = value !!,
         clue = clue,
      )
   }

   override fun serialize(
      encoder: Encoder,
      value: TrueFalseMissionNetwork,
   ) {
      val desc = descriptor
      val composite = encoder.beginStructure(desc)

      composite.encodeStringElement(desc, 0, value.value)
      // Written through the nullable path so a null clue can be encoded.
      composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.clue)

      composite.endStructure(desc)
   }
}
