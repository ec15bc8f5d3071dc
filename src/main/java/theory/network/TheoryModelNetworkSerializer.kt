/*
 * Converts `TheoryModelNetwork` to and from any kotlinx.serialization format as a seven-element
 * structure. `descriptor` fixes the element names and indices. `serialize` writes the elements in
 * index order, and `deserialize` reads them in any order while recording in a bitmask which ones
 * it saw. Element serializers come from the model's companion `childSerializers`, so index
 * positions in both classes must stay aligned. Completeness is checked by the model's secondary
 * constructor, which receives the bitmask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package theory.network

import theory.TheoryFrameNetwork
import theory.TheoryFrameWordDataNetwork
import theory.TheoryOrderedFrameDataNetwork
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TheoryModelNetworkSerializer : GeneratedSerializer<TheoryModelNetwork> {

    /**
     * Indices 0 and 3 are plain ints and 2 is a nullable string; the list entries are taken from
     * the companion array, where positions 1, 4, 5 and 6 must be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers: Array<KSerializer<*>?> = TheoryModelNetwork.childSerializers
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            serializers[1]!!,
            String.serializer().nullable,
            Int.serializer(),
            serializers[4]!!,
            serializers[5]!!,
            serializers[6]!!
        )
    }

    /**
     * These serial names are the keys in encoded form, and they can differ from the property names
     * (`theory_title`, `theory_id`, `frameWordData`). All seven are marked non-optional, so
     * `theory_title` must appear even though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.theory.TheoryModelNetwork", this, 7).apply {
            addElement("type", false)
            addElement("tags", false)
            addElement("theory_title", false)
            addElement("theory_id", false)
            addElement("frames", false)
            addElement("frameWordData", false)
            addElement("frameOrderedData", false)
        }

    /**
     * The model has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun serialize(encoder: Encoder, value: TheoryModelNetwork) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeIntElement(serialDesc, 0, value.type)
        output.encodeSerializableElement(serialDesc, 1, TheoryModelNetwork.childSerializers[1] as KSerializer<List<String>>, value.tags)
        // A null title is written as an explicit null element rather than omitted, which keeps the
        // key present for decoding.
        output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.theoryTitle)
        output.encodeIntElement(serialDesc, 3, value.theoryId)
        output.encodeSerializableElement(serialDesc, 4, TheoryModelNetwork.childSerializers[4] as KSerializer<List<TheoryFrameNetwork>>, value.frames)
        output.encodeSerializableElement(serialDesc, 5, TheoryModelNetwork.childSerializers[5] as KSerializer<List<TheoryFrameWordDataNetwork>>, value.frameWordsData)
        output.encodeSerializableElement(serialDesc, 6, TheoryModelNetwork.childSerializers[6] as KSerializer<List<TheoryOrderedFrameDataNetwork>>, value.frameOrderedData)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TheoryModelNetwork {
        val serialDesc = descriptor

        val input = decoder.beginStructure(serialDesc)
        val serializers: Array<KSerializer<*>?> = TheoryModelNetwork.childSerializers

        input.decodeSequentially()

        // Bit i is set when element i is read; all seven present gives 0x7f = 127.
        var bitMask = 0
        var type = 0
        var theoryId = 0
        var tags: List<String>? = null
        var theoryTitle: String? = null
        var frames: List<TheoryFrameNetwork>? = null
        var frameWordsData: List<TheoryFrameWordDataNetwork>? = null
        var frameOrderedData: List<TheoryOrderedFrameDataNetwork>? = null
        var reading = true

        while (reading) {
            val decodeElementIndex = input.decodeElementIndex(serialDesc)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    type = input.decodeIntElement(serialDesc, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    tags = input.decodeSerializableElement(serialDesc, 1, serializers[1] as KSerializer<List<String>?>, tags)
                    bitMask = bitMask or 2
                }
                2 -> {
                    theoryTitle = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), theoryTitle)
                    bitMask = bitMask or 4
                }
                3 -> {
                    theoryId = input.decodeIntElement(serialDesc, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    frames = input.decodeSerializableElement(serialDesc, 4, serializers[4] as KSerializer<List<TheoryFrameNetwork>?>, frames)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    frameWordsData = input.decodeSerializableElement(serialDesc, 5, serializers[5] as KSerializer<List<TheoryFrameWordDataNetwork>?>, frameWordsData)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    frameOrderedData = input.decodeSerializableElement(serialDesc, 6, serializers[6] as KSerializer<List<TheoryOrderedFrameDataNetwork>?>, frameOrderedData)
                    bitMask = bitMask or 0x40
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(serialDesc)
        // The model's constructor compares the low seven bits with 127 and throws a missing-field
        // exception otherwise. For example, input without `theory_id` leaves bit 8 clear and gives
        // 119. A present list that decoded as null would instead fail on the constructor's `!!`.
        return TheoryModelNetwork(
            bitMask,
            type,
            tags,
            theoryTitle,
            theoryId,
            frames,
            frameWordsData,
            frameOrderedData
        )
    }
}
