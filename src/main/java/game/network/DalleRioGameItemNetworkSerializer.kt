/*
 * Reads and writes DalleRioGameItemNetwork as a structure of two required elements, "value" and
 * "linked_theory". The descriptor's element positions are the indices that childSerializers,
 * deserialize and serialize all use, so the four must stay in the same order. Decoding takes
 * elements in whatever order the decoder reports them and records each in a bitmask. It builds the
 * object only once both bits are set. Encoding writes both elements in index order.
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
internal object DalleRioGameItemNetworkSerializer : GeneratedSerializer<DalleRioGameItemNetwork> {
   /**
    * Passing this lets the descriptor take its element descriptors from childSerializers. The
    * false flag on each addElement marks the key as required, so a missing key fails decoding
    * instead of falling back to a default.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.DalleRioGameNetwork.DalleRioGameRowNetwork.DalleRioGameItemNetwork",
            this,
            2)
         .apply {
            addElement("value", false)
            addElement("linked_theory", false)
         }

   /**
    * Built once and reused by childSerializers, deserialize and serialize.
    */
   private val linkedTheorySerializer = ListSerializer(GameLinkedTheoryNetworkSerializer)

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         String.serializer(),
         linkedTheorySerializer,
      )
   }

   override fun deserialize(decoder: Decoder): DalleRioGameItemNetwork {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      input.decodeSequentially()
      var text: String? = null
      var linkedTheory: List<GameLinkedTheoryNetwork>? = null
      var isDecoding = true
      // One bit per decoded element; every element is required
      var seen = 0
      // decodeElementIndex gives the next element's position, or -1 when the structure ends. Any
      // other value reaches the else branch and throws UnknownFieldException.
      while (isDecoding) {
         val index = input.decodeElementIndex(desc)
         when (index) {
            0 -> {
               text = input.decodeStringElement(desc, 0)
               seen = seen or 1
            }

            1 -> {
               // The list decoded so far is passed back in, so a repeated linked_theory key is
               // decoded with the earlier value available.
               linkedTheory = input.decodeSerializableElement(
                  desc,
                  1, linkedTheorySerializer, linkedTheory) as List<GameLinkedTheoryNetwork>?
               seen = seen or 2
            }

            -1 -> isDecoding = false
            else -> throw UnknownFieldException(index)
         }
      }

      input.endStructure(desc)

      // Example: input with only "value" leaves seen at 1, so the exception names linked_theory as
      // missing. With both keys, seen is 1 or 2 = 3 and decoding continues.
      if (seen != 3) {
         throwMissingFieldException(seen, 3, desc)
      }

      // The mask check above ensures both variables were assigned, so neither !! throws here.
      return DalleRioGameItemNetwork(
         text = text !!,
         linkedTheory = linkedTheory !!,
      )
   }

   override fun serialize(
      encoder: Encoder,
      value: DalleRioGameItemNetwork,
   ) {
      val desc = descriptor
      val composite = encoder.beginStructure(desc)

      composite.encodeStringElement(desc, 0, value.text)
      composite.encodeSerializableElement(desc, 1, linkedTheorySerializer, value.linkedTheory)

      composite.endStructure(desc)
   }
}
