/*
 * Converts AudioTaskDataNetwork to and from any kotlinx.serialization format by hand, with a
 * four-element class descriptor whose wire names differ from some property names. serialize writes
 * the elements in index order. deserialize accepts them in whatever order the decoder reports,
 * records each in a bit mask, and builds the object only once all four have been seen. The
 * file-level opt-ins and suppressions allow the call to the library's internal
 * throwMissingFieldException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.task

import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [AudioTaskDataNetwork]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AudioTaskDataNetworkSerializer : KSerializer<AudioTaskDataNetwork> {

    /**
     * Indexes 0–3 follow this order and must match serialize and deserialize. "drararo_type"
     * and "audio_url" are the wire names of drararoType and audioUrl.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.practice.frame.task.TaskDataNetwork.AudioTaskDataNetwork"
    ) {
        element("id", Int.serializer().descriptor)
        element("text", String.serializer().descriptor)
        element("drararo_type", Int.serializer().descriptor)
        element("audio_url", MediaFileModelNetworkSerializer.descriptor.nullable)
    }

    /**
     * Writes all four elements, audio_url included when it is null;
     * encodeNullableSerializableElement has the encoder write a null instead of calling
     * MediaFileModelNetworkSerializer.
     */
    override fun serialize(encoder: Encoder, value: AudioTaskDataNetwork) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.text)
        output.encodeIntElement(descriptor, 2, value.drararoType)
        output.encodeNullableSerializableElement(
            descriptor, 3, MediaFileModelNetworkSerializer,
            value.audioUrl
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AudioTaskDataNetwork {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far
        var i = 0
        var id = 0
        var text: String? = null
        var drararoType = 0
        var audioUrl: MediaFileModelNetwork? = null
        input.decodeSequentially()
        while (true) {
            // decodeElementIndex gives the descriptor index of the next element in the input, or
            // DECODE_DONE at the end of the structure; an element reported twice is decoded again
            // and the later value overwrites the local.
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    text = input.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    drararoType = input.decodeIntElement(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    // The current audioUrl is passed as the previous value; a null in the input
                    // decodes to null here and bit 8 is still set, so an explicit null counts as
                    // present.
                    audioUrl =
                        input.decodeNullableSerializableElement(
                            descriptor, 3,
                            MediaFileModelNetworkSerializer,
                            audioUrl
                        )
                    i = i or 8
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only id and text gives i = 1 or 2 = 3; 3 and 15 is 3, not 15, so
        // the call throws and names drararo_type and audio_url from the missing bits 4 and 8.
        if ((i and 15) != 15) {
            throwMissingFieldException(i, 15, descriptor)
        }
        // text!! holds because bit 2 is set only right after text is assigned a String.
        return AudioTaskDataNetwork(
            id,
            text!!,
            drararoType,
            audioUrl
        )
    }
}
