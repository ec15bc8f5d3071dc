/*
 * Encodes a GameByIdRoute as a structure of two Int elements, gameId then sceneId, and rebuilds it
 * from one. Both elements are always written. Decoding collects them by index and marks each one
 * read in a bit mask, which goes to the GameByIdRoute constructor along with the values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object GameByIdSerializer : GeneratedSerializer<GameByIdRoute> {
  /**
   * Both elements are declared non-optional, and the indices 0 and 1 set here must match those
   * used in deserialize and serialize.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType.GameById",
      this, 2).apply {
    addElement("gameId", false)
    addElement("sceneId", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer,
      IntSerializer)

  public override fun deserialize(decoder: Decoder): GameByIdRoute {
    val composite = decoder.beginStructure(descriptor)
    composite.decodeSequentially()
    var cont = true
    // Zero is only a placeholder until an element is read; bits, not these values, tells whether
    // gameId or sceneId arrived. For example, input with only sceneId gives gameId 0 and bits 2.
    var gameId: Int = 0
    var sceneId: Int = 0
    // bit mask of the elements that were read
    var bits = 0
    while (cont) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> cont = false
        0 -> {
          gameId = composite.decodeIntElement(descriptor, 0)
          bits = bits or 1
        }
        1 -> {
          sceneId = composite.decodeIntElement(descriptor, 1)
          bits = bits or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return GameByIdRoute(bits, gameId, sceneId)
  }

  public override fun serialize(encoder: Encoder, `value`: GameByIdRoute) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0, value.gameId)
    composite.encodeIntElement(descriptor, 1, value.sceneId)
    composite.endStructure(descriptor)
  }
}
