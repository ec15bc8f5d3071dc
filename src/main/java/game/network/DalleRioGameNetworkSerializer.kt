/*
 * Converts DalleRioGameNetwork to and from its serialized form through kotlinx.serialization's
 * internal generated-serializer API, which the file-level Suppress lets it reach. deserialize
 * takes elements in whatever order the decoder reports them, marks each one read in a bit mask,
 * and fails unless all three were seen; serialize always writes all three. The descriptor's
 * elements are registered in init, so indexes 0, 1 and 2 in both directions depend on that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package game.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * This has the same three-element layout: "id" and "game_view_type" as ints, and
 * "linked_words_values" through a list serializer taken from the class.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DalleRioGameNetworkSerializer : GeneratedSerializer<DalleRioGameNetwork> {
    /**
     * The last argument, 3, is the element count and must match the three addElement calls below.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.games.DalleRioGameNetwork", this, 3)

    init {
        val descriptor = this.descriptor
        // false marks each element as not optional, so each one is required when decoding.
        descriptor.addElement("id", false)
        descriptor.addElement("game_view_type", false)
        descriptor.addElement("linked_words_values", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = DalleRioGameNetwork.serializers
        return arrayOf(IntSerializer, IntSerializer, childSerializers[2])
    }

    override fun deserialize(decoder: Decoder): DalleRioGameNetwork {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = DalleRioGameNetwork.serializers
        // Its result is not used, so decoding always goes through the index loop below.
        composite.decodeSequentially()
        // The ints default to 0 when absent, so only the bit mask shows whether "id" or "game_view_type"
        // was actually read.
        var index = 0
        // The loop runs while done is true; the end-of-structure index -1 sets it false.
        var done = true
        var data: List<*>? = null
        var type = 0
        var bitMask = 0
        while (done) {
            val index2 = composite.decodeElementIndex(descriptor)
            when (index2) {
                -1 -> done = false
                0 -> {
                    index = composite.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    type = composite.decodeIntElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // The earlier value is passed in, so a repeated key is decoded with the
                    // previous list as its starting value.
                    data = composite.decodeSerializableElement(descriptor, 2, childSerializers[2], data) as List<*>?
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index2)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only id and linked_words_values sets bits 1 and 4, giving 5 rather
        // than 7, so this throws naming game_view_type as missing.
        if (bitMask != 7) throwMissingFieldException(bitMask, 7, descriptor)
        @Suppress("UNCHECKED_CAST")
        return DalleRioGameNetwork(index, type, data as List<DalleRioGameRowNetwork>)
    }

    override fun serialize(encoder: Encoder, value: DalleRioGameNetwork) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeIntElement(descriptor, 1, value.type)
        // "linked_words_values" is written from linkedWordsValues. The write order 0, 1, 2 must stay in step with
        // the addElement order in init.
        composite.encodeSerializableElement(descriptor, 2, DalleRioGameNetwork.serializers[2], value.linkedWordsValues)
        composite.endStructure(descriptor)
    }
}
