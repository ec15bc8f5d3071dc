/*
 * Hand-written kotlinx serializer for RiveFileNetwork that maps riveFile to rive_file and
 * artBoardName to artboard_name. deserialize loops over the element indices the decoder reports
 * and records each one in a bit mask. It throws on an unknown index, and it throws when either key
 * is absent, even though rive_file's value may be null. serialize writes both elements in index
 * order. It delegates the media file to MediaFileModelNetworkSerializer in both directions.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue.frame

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RiveFileNetworkSerializer: GeneratedSerializer<RiveFileNetwork> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.dialogue.frame.RiveFileNetwork", this, 2).apply {
    addElement("rive_file", false)
    addElement("artboard_name", false)
  }

  /**
   * The nullable wrapper lets rive_file hold null. The order must match element indices 0 and 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaFileModelNetworkSerializer.nullable, String.serializer())

  override fun deserialize(decoder: Decoder): RiveFileNetwork {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    composite.decodeSequentially()
    var rive_file: MediaFileModelNetwork? = null
    var artboard_name: String? = null
    // bit mask of the elements read so far; both are required
    var seen = 0
    var shouldDecode = true
    while (shouldDecode) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldDecode = false
        0 -> {
          // The value read so far is passed as the previous value. A null here still sets bit 1,
          // so an explicit null counts as present.
          rive_file = composite.decodeNullableSerializableElement(descriptor, 0, MediaFileModelNetworkSerializer, rive_file)
          seen = seen or 1
        }
        1 -> {
          artboard_name = composite.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index);
      }
    }
    composite.endStructure(descriptor)
    // Example: a payload with only artboard_name leaves seen at 2, which throws for rive_file.
    if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
    // The non-null assertion cannot fail, because bit 2 is only set right after
    // decodeStringElement assigns artboard_name.
    return RiveFileNetwork(riveFile = rive_file,artBoardName = artboard_name!!)
  }

  override fun serialize(encoder: Encoder, value: RiveFileNetwork) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // A null riveFile is passed to the encoder as a null element rather than being dropped here.
    composite.encodeNullableSerializableElement(descriptor, 0, MediaFileModelNetworkSerializer, value.riveFile)
    composite.encodeStringElement(descriptor, 1, value.artBoardName)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
