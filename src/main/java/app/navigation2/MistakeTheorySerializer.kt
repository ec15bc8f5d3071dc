/*
 * Serializes MistakeTheoryArgs as a structure with one required element, theoryList, a list of
 * GameLinkedTheory. The list serializer is taken from slot 0 of MistakeTheoryArgs.childSerializers
 * by childSerializers, decoding and encoding alike, so all three stay consistent only while that
 * slot holds the list serializer. Decoding tracks the element in a bit mask and hands it to the
 * MistakeTheoryArgs constructor with the list, which is null if the element never appeared.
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

public object MistakeTheorySerializer : GeneratedSerializer<MistakeTheoryArgs> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.MistakeTheory",
      this, 1).apply {
    addElement("theoryList", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(MistakeTheoryArgs.childSerializers[0])

  public override fun deserialize(decoder: Decoder): MistakeTheoryArgs {
    val composite = decoder.beginStructure(descriptor)
    var cont = true
    val childSerializers = MistakeTheoryArgs.childSerializers
    composite.decodeSequentially()
    var theoryList: List<GameLinkedTheory>? = null
    // bit mask of the elements that were read
    var bits = 0
    while (cont) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> cont = false
        0 -> {
          // The current theoryList is passed as the previous value, so if a format reports index 0
          // twice, the element serializer receives the list read earlier.
          theoryList = composite.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<GameLinkedTheory>>,
              theoryList)
          bits = bits or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return MistakeTheoryArgs(bits, theoryList)
  }

  public override fun serialize(encoder: Encoder, `value`: MistakeTheoryArgs) {
    val composite = encoder.beginStructure(descriptor)
    // An empty list is written like any other list; no default check skips it.
    composite.encodeSerializableElement(descriptor, 0, MistakeTheoryArgs.childSerializers[0] as KSerializer<List<GameLinkedTheory>>,
        value.theoryList)
    composite.endStructure(descriptor)
  }
}
