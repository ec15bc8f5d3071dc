/*
 * Reads and writes DalleRioGameRowNetwork as two required elements, "left" and "right", each
 * handled by DalleRioGameItemNetworkSerializer. Decoding takes elements in the order the decoder
 * yields them and sets one mask bit per element. It builds the row only after both bits are
 * present. Encoding writes left, then right.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DalleRioGameRowNetworkSerializer : GeneratedSerializer<DalleRioGameRowNetwork> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.DalleRioGameNetwork.DalleRioGameRowNetwork",
            this,
            2)
         .apply {
            addElement("left", false)
            addElement("right", false)
         }

   override fun childSerializers(): Array<KSerializer<*>> {
      // Both positions share the item serializer, matching the two addElement calls in order.
      return arrayOf(DalleRioGameItemNetworkSerializer, DalleRioGameItemNetworkSerializer)
   }

   override fun deserialize(decoder: Decoder): DalleRioGameRowNetwork {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      input.decodeSequentially()
      var left: DalleRioGameItemNetwork? = null
      var isDecoding = true
      var right: DalleRioGameItemNetwork? = null
      // One bit per decoded element; every element is required
      var seen = 0
      // Keys may arrive in either order, which is why each item waits in a nullable variable until
      // the loop ends.
      while (isDecoding) {
         val index = input.decodeElementIndex(desc)
         when (index) {
            0 -> {
               left = input.decodeSerializableElement(
                  desc,
                  0, DalleRioGameItemNetworkSerializer, left) as DalleRioGameItemNetwork?
               seen = seen or 1
            }

            1 -> {
               right = input.decodeSerializableElement(
                  desc,
                  1, DalleRioGameItemNetworkSerializer, right) as DalleRioGameItemNetwork?
               seen = seen or 2
            }

            -1 -> isDecoding = false
            else -> throw UnknownFieldException(index)
         }
      }

      input.endStructure(desc)

      // Example: a row with only "right" gives seen = 2, so decoding fails naming left before any
      // !! below is reached.
      if (seen != 3) {
         throwMissingFieldException(seen, 3, desc)
      }

      return DalleRioGameRowNetwork(
         left = left !!,
         right = right !!,
      )
   }

   override fun serialize(
      encoder: Encoder,
      value: DalleRioGameRowNetwork,
   ) {
      val desc = descriptor
      val composite = encoder.beginStructure(desc)

      // Indices 0 and 1 must match the descriptor positions of left and right, or values would be
      // written under the wrong keys.
      composite.encodeSerializableElement(desc, 0,  DalleRioGameItemNetworkSerializer, value.left)
      composite.encodeSerializableElement(desc, 1,  DalleRioGameItemNetworkSerializer, value.right)

      composite.endStructure(desc)
   }
}
