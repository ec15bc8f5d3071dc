/*
 * Hand-written kotlinx serializer that maps DialogueFrameNetwork's two Int fields to the elements
 * id and content_type. deserialize takes elements in whatever order the decoder reports them and
 * marks each one in a bit mask. It throws on an unknown index or when either element is missing.
 * serialize writes both elements in index order. The descriptor's element order, the child
 * serializers and the indices used in both directions must stay aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue.frame

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DialogueFrameNetworkSerializer: GeneratedSerializer<DialogueFrameNetwork> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.dialogue.frame.DialogueFrameNetwork", this, 2).apply {
    addElement("id", false)
    addElement("content_type", false)
  }

  /**
   * The order matches element indices 0 and 1 in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

  override fun deserialize(decoder: Decoder): DialogueFrameNetwork {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    composite.decodeSequentially()
    var id: Int = 0
    var content_type: Int = 0
    // bit mask of the elements read so far; both are required
    var seen = 0
    var shouldDecode = true
    while (shouldDecode) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldDecode = false
        0 -> {
          id = composite.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          content_type = composite.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index);
      }
    }
    composite.endStructure(descriptor)
    // Example: if only id arrived, seen is 1 and the exception reports content_type as missing.
    if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
      // seen can only be 3 here, because any smaller mask threw on the line above.
      return DialogueFrameNetwork(seen, id, content_type)
  }

  override fun serialize(encoder: Encoder, value: DialogueFrameNetwork) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0, value.id)
    // The contentType property is written under the serial name content_type.
    composite.encodeIntElement(descriptor, 1, value.contentType)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
