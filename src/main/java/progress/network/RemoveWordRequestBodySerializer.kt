/*
 * Reads and writes the body for removing a word as an object with one Int key, word_id. Decoding
 * sets bit 1 of a mask when the key is read. It passes the mask and the value to
 * RemoveWordRequestBody's constructor. Encoding always writes the key.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for RemoveWordRequestBody, the same shape as AddWordRequestBody: one required Int
 * element, word_id, at index 0.
 */
internal object RemoveWordRequestBodySerializer : GeneratedSerializer<RemoveWordRequestBody> {
    /**
     * Non-optional element at index 0; deserialize and serialize use this index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.RemoveWordRequestBody", this, 1).apply {
            addElement("word_id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): RemoveWordRequestBody {
        val input = decoder.beginStructure(descriptor)
        // Stays 0 when the object has no word_id key.
        var seen = 0
        // Defaults to 0; the mask, not this value, tells whether the key was read.
        var wordId = 0
        while (true) {
            // Any index but 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    wordId = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The constructor receives both the mask and the value, so it can tell a real 0 from a
        // missing key.
        return RemoveWordRequestBody(seen, wordId)
    }

    override fun serialize(encoder: Encoder, value: RemoveWordRequestBody) {
        val output = encoder.beginStructure(descriptor)
        // The single key is always written.
        output.encodeIntElement(descriptor, 0, value.wordId)
        output.endStructure(descriptor)
    }
}
