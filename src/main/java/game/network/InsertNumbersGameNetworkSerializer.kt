/*
 * Reads and writes InsertNumbersGameNetwork as two required elements: an Int "id" and a list under
 * the key "missions", whose items go through InsertNumbersGameItemNetworkSerializer. The key
 * "missions" maps to the property mission. deserialize records each element in a two-bit mask and
 * builds the object only when both are present. serialize writes id, then the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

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
internal object InsertNumbersGameNetworkSerializer : GeneratedSerializer<InsertNumbersGameNetwork> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.practice.frame.games.InsertNumbersGameNetwork",
            this,
            2)
         .apply {
            addElement("id", false)
            addElement("missions", false)
         }

   /**
    * One list serializer shared by childSerializers, deserialize and serialize, so position 1 is
    * handled the same way in all three.
    */
   private val missionSerializer = ListSerializer(InsertNumbersGameItemNetworkSerializer)

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         Int.serializer(),
         missionSerializer,
      )
   }

   override fun deserialize(decoder: Decoder): InsertNumbersGameNetwork {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      input.decodeSequentially()
      // The 0 is only a placeholder; bit 1 of seen shows whether id was actually decoded.
      var id = 0
      var mission: List<InsertNumbersGameItemNetwork>? = null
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
               // The list decoded so far is passed back in, so a repeated "missions" key is
               // decoded with the earlier list available.
               mission = input.decodeSerializableElement(
                  desc,
                  1, missionSerializer, mission) as List<InsertNumbersGameItemNetwork>?
               seen = seen or 2
            }

            -1 -> isDecoding = false
            else -> throw UnknownFieldException(index)
         }
      }

      input.endStructure(desc)

      // Example: a payload with only "missions" gives seen = 2, so the exception names id as
      // missing. An empty "missions" list still sets bit 2 and passes.
      if (seen != 3) {
         throwMissingFieldException(seen, 3, desc)
      }

      return InsertNumbersGameNetwork(
         id = id,
         mission = mission !!,
      )
   }

   override fun serialize(
      encoder: Encoder,
      value: InsertNumbersGameNetwork,
   ) {
      val desc = descriptor
      val composite = encoder.beginStructure(desc)

      composite.encodeIntElement(desc, 0, value.id)
      composite.encodeSerializableElement(desc, 1, missionSerializer, value.mission)

      composite.endStructure(desc)
   }
}
