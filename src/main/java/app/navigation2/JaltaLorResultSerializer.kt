/*
 * Turns a JaltaLorResultRoute into a one-element structure holding seasonId, and back. Serializing
 * always writes that single Int. Deserializing loops over the element indices the decoder reports,
 * stores seasonId when index 0 appears, and passes the resulting bit mask and the value to the
 * JaltaLorResultRoute constructor.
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

/**
 * Serializer for JaltaLorResultRoute with a single required Int element, seasonId. The serial
 * name identifies this type in encoded output, so renaming it stops earlier encoded values from
 * decoding.
 */
public object JaltaLorResultSerializer :
  GeneratedSerializer<JaltaLorResultRoute> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType.JaltaLorResult",
      this, 1).apply {
    addElement("seasonId", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

  public override fun deserialize(decoder: Decoder): JaltaLorResultRoute {
    val composite = decoder.beginStructure(descriptor)
    composite.decodeSequentially()
    var cont = true
    // Stays 0 when the input carries no seasonId; bits then remains 0, which tells a missing
    // seasonId apart from an encoded seasonId of 0, since that one sets bits to 1.
    var seasonId: Int = 0
    // bit mask of the elements that were read
    var bits = 0
    while (cont) {
      val index = composite.decodeElementIndex(descriptor)
      // Index -1 ends the loop; any index other than 0 throws UnknownFieldException, because the
      // descriptor declares exactly one element.
      when (index) {
        -1 -> cont = false
        0 -> {
          seasonId = composite.decodeIntElement(descriptor, 0)
          bits = bits or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return JaltaLorResultRoute(bits, seasonId)
  }

  public override fun serialize(encoder: Encoder, `value`: JaltaLorResultRoute) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0, value.seasonId)
    composite.endStructure(descriptor)
  }
}
