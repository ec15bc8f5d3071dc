/*
 * Converts AddWordRequestBody to and from a structure with one required Int key, word_id. The
 * descriptor built in init names that key at index 0, and both deserialize and serialize address
 * the value by that index, so the three must stay in step. Decoding collects the value and a seen
 * bitmask, then hands both to the body's constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AddWordRequestBodySerializer : GeneratedSerializer<AddWordRequestBody> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.AddWordRequestBody", this, 1)
        // false marks word_id as not optional, so a format that checks required keys treats its
        // absence as missing rather than filling in a default.
        serialDesc.addElement("word_id", false)
        descriptor = serialDesc
    }

    /**
     * Entry order must match the descriptor's element indices; here index 0 is the Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    fun b() {
    }

    override fun deserialize(decoder: Decoder): AddWordRequestBody {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        struct.decodeSequentially()
        var reading = true
        // One bit per element that was read; the constructor checks it for missing fields
        var seen = 0
        var wordId = 0
        while (reading) {
            val index = struct.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal; a body with no word_id leaves wordId at
            // 0 and seen at 0.
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                wordId = struct.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else {
                throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return AddWordRequestBody(seen, wordId)
    }

    override fun serialize(encoder: Encoder, value: AddWordRequestBody) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        struct.encodeIntElement(descriptor, 0, value.wordId)
        struct.endStructure(descriptor)
    }
}
