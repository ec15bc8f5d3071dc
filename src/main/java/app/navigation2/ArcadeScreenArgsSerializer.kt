/*
 * Converts ArcadeScreenArgs to and from a two-element structure, argName then openType. Both
 * directions share one descriptor. The openType serializer comes from slot 1 of
 * ArcadeScreenArgs.typeSerializers, so that slot must hold a non-null entry before
 * childSerializers or either direction runs. Decoding records which elements arrived in a bit mask
 * and passes it, with the raw values, to the ArcadeScreenArgs decoding constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ArcadeScreenArgsSerializer : GeneratedSerializer<ArcadeScreenArgs> {
  /**
   * Both elements are optional, so input missing either one still decodes; their order fixes the
   * indices 0 and 1 used below.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs",
      this, 2).apply {
    addElement("argName", true)
    addElement("openType", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      ArcadeScreenArgs.typeSerializers[1]!!)

  public override fun deserialize(decoder: Decoder): ArcadeScreenArgs {
    val composite = decoder.beginStructure(descriptor)
    var cont = true
    val typeSerializers = ArcadeScreenArgs.typeSerializers
    composite.decodeSequentially()
    var openType: Destination? = null
    var argName: String? = null
    // bit mask of the elements that were read
    var bits = 0
    // Reads elements in the order the format reports them until it returns -1; any other index
    // throws UnknownFieldException.
    while (cont) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> cont = false
        0 -> {
          argName = composite.decodeStringElement(descriptor, 0)
          bits = bits or 1
        }
        1 -> {
          openType = composite.decodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<Destination>, openType)
          bits = bits or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return ArcadeScreenArgs(bits, argName, openType)
  }

  public override fun serialize(encoder: Encoder, `value`: ArcadeScreenArgs) {
    val composite = encoder.beginStructure(descriptor)
    NavigationArgs.writeSelf(value, composite, descriptor)
    // openType is skipped when it equals PracticeScene.INSTANCE, unless the format asks for
    // defaults.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.openType != PracticeScene.INSTANCE) {
      composite.encodeSerializableElement(descriptor, 1, ArcadeScreenArgs.typeSerializers[1] as KSerializer<Destination>,
          value.openType)
    }
    composite.endStructure(descriptor)
  }
}
