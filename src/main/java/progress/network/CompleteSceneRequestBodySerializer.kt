/*
 * Converts CompleteSceneRequestBody to and from a structure of three required Int ids (scene_id,
 * chapter_id, season_id) and a required data object handled by CompletedSceneDataSerializer. The
 * descriptor in init fixes the element indices 0 to 3, and childSerializers, deserialize and
 * serialize all rely on that order. Decoding reads elements in whatever order the decoder reports
 * them, records each in a bitmask, and passes the mask with the values to the body's constructor;
 * encoding writes all four in index order.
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

internal object CompleteSceneRequestBodySerializer : GeneratedSerializer<CompleteSceneRequestBody> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.CompleteSceneRequestBody", this, 4)
        serialDesc.addElement("scene_id", false)
        serialDesc.addElement("chapter_id", false)
        serialDesc.addElement("season_id", false)
        serialDesc.addElement("data", false)
        descriptor = serialDesc
    }

    /**
     * Position i holds the serializer for element i, so the nested data object sits at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, IntSerializer, IntSerializer, CompletedSceneDataSerializer)

    fun b() {
    }

    override fun deserialize(decoder: Decoder): CompleteSceneRequestBody {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        struct.decodeSequentially()
        // One bit per element that was read; the constructor checks it for missing fields
        var seen = 0
        var sceneId = 0
        var chapterId = 0
        var seasonId = 0
        // Stays null until index 3 is read, and is passed on as is together with the bitmask.
        var data: CompletedSceneData? = null
        var reading = true
        while (reading) {
            val index = struct.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                sceneId = struct.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                chapterId = struct.decodeIntElement(descriptor, 1)
                // Each element owns one bit: with scene_id, chapter_id and data present but
                // season_id absent, seen ends at 1 or 2 or 8 = 11.
                seen = seen or 2
            } else if (index == 2) {
                seasonId = struct.decodeIntElement(descriptor, 2)
                seen = seen or 4
            } else if (index == 3) {
                // The current value is passed as the previous one, so a repeated data key hands
                // the earlier result to the decoder as its previous value.
                data =
                    struct.decodeSerializableElement(descriptor, 3, CompletedSceneDataSerializer, data) as CompletedSceneData
                seen = seen or 8
            } else {
                throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return CompleteSceneRequestBody(seen, sceneId, chapterId, seasonId, data)
    }

    override fun serialize(encoder: Encoder, value: CompleteSceneRequestBody) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        with(struct) {
            encodeIntElement(descriptor, 0, value.sceneId)
            encodeIntElement(descriptor, 1, value.chapterId)
            encodeIntElement(descriptor, 2, value.seasonId)
            encodeSerializableElement(descriptor, 3, CompletedSceneDataSerializer, value.data)
            struct.endStructure(descriptor)
        }
    }
}
