/*
 * Reads and writes JaltaLorSceneData by element index, borrowing both list serializers from the
 * data class's childSerializers table. The descriptor in init puts completed_games at index 0 and
 * completed_dialogue at index 1, and childSerializers, the decode loop and serialize all address
 * them by those numbers. Both elements go through the nullable decode and encode calls, and the
 * seen bitmask passed to the data class constructor is what enforces that each key appeared.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

/**
 * Serializer for JaltaLorSceneData. Both list elements are required keys whose values may be JSON
 * null.
 */
internal object JaltaLorSceneDataSerializer : GeneratedSerializer<JaltaLorSceneData> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.SceneProgressData.JaltaLorSceneData",
                this,
                2
            )
        serialDesc.addElement("completed_games", false)
        serialDesc.addElement("completed_dialogue", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val list = JaltaLorSceneData.childSerializers
        // Both table entries are wrapped with nullable, so each element's descriptor reports that
        // it may hold null.
        return arrayOf((list[0] as KSerializer<List<*>>).nullable, (list[1] as KSerializer<List<*>>).nullable)
    }

    fun b() {
    }

    override fun deserialize(decoder: Decoder): JaltaLorSceneData {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        val list = JaltaLorSceneData.childSerializers
        struct.decodeSequentially()
        // Declared null so that a key sent as explicit null and a key never sent look the same
        // here; only the bitmask tells them apart.
        var completedDialogues: List<CompletedDialogueFrameNetworkResponse>? = null
        var reading = true
        var completedGames: List<CompletedGameNetwork>? = null
        // One bit per element that was read; the constructor checks it for missing fields
        var seen = 0
        while (reading) {
            val index = struct.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // An explicit null yields null here but still sets bit 1, which satisfies the
                // constructor's check.
                completedGames =
                    struct.decodeNullableSerializableElement(descriptor, 0, list[0] as KSerializer<List<CompletedGameNetwork>>, completedGames) as List<CompletedGameNetwork>?
                seen = seen or 1
            } else if (index == 1) {
                completedDialogues =
                    struct.decodeNullableSerializableElement(descriptor, 1, list[1] as KSerializer<List<CompletedDialogueFrameNetworkResponse>>, completedDialogues) as List<CompletedDialogueFrameNetworkResponse>?
                seen = seen or 2
            } else {
                throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // Example: both keys present, one of them null, gives seen = 3 and succeeds; an empty
        // object gives seen = 0 and the constructor throws.
        return JaltaLorSceneData(seen, completedGames, completedDialogues)
    }

    override fun serialize(encoder: Encoder, value: JaltaLorSceneData) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        val list = JaltaLorSceneData.childSerializers
        // Writes both elements in index order, passing null through to the encoder for either list
        // that is null.
        struct.encodeNullableSerializableElement(descriptor, 0, list[0] as KSerializer<List<CompletedGameNetwork>>, value.completedGames)
        struct.encodeNullableSerializableElement(descriptor, 1, list[1] as KSerializer<List<CompletedDialogueFrameNetworkResponse>>, value.completedDialogues)
        struct.endStructure(descriptor)
    }
}
