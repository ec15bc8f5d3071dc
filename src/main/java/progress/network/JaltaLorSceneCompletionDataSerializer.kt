/*
 * Reads and writes JaltaLorSceneCompletionData by element index, taking the two list serializers
 * from the data class's childSerializers table instead of building its own. The descriptor in init
 * fixes passing_status, completed_games and completed_dialogue at indices 0 to 2, and every method
 * addresses elements by those numbers. Decoding fills local variables and a bitmask, then calls
 * the seen constructor, which throws if any key was not read.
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
import kotlinx.serialization.builtins.nullable

/**
 * Serializer for JaltaLorSceneCompletionData: passing_status as Int, completed_games as a
 * non-null list, completed_dialogue as a nullable list.
 */
internal object JaltaLorSceneCompletionDataSerializer : GeneratedSerializer<JaltaLorSceneCompletionData> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.network.api.progress.model.SceneCompletionResponse.JaltaLorSceneCompletionData",
                this,
                3
            )
        serialDesc.addElement("passing_status", false)
        serialDesc.addElement("completed_games", false)
        // All three keys are required; completed_dialogue may carry an explicit null, but it must
        // be present.
        serialDesc.addElement("completed_dialogue", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val list = JaltaLorSceneCompletionData.childSerializers
        // Slot 1 is used unchanged since that list must not be null, while slot 2 is wrapped with
        // nullable so that element's descriptor accepts null; the !! holds because slot 1 of the
        // table is a list serializer.
        return arrayOf(IntSerializer, list[1]!!, (list[2] as KSerializer<List<*>>).nullable)
    }

    fun b() {
    }

    override fun deserialize(decoder: Decoder): JaltaLorSceneCompletionData {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once per call so both list elements below use the same table entries.
        val list = JaltaLorSceneCompletionData.childSerializers
        struct.decodeSequentially()
        var completedGames: List<CompletedGameNetwork>? = null
        var reading = true
        var completedDialogue: List<CompletedDialogueFrameNetworkResponse>? = null
        var passingStatus = 0
        // One bit per element that was read; the constructor checks it for missing fields
        var seen = 0
        while (reading) {
            val index = struct.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                passingStatus = struct.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                // The slot 1 serializer is used without a nullable wrapper, matching the non-null
                // property.
                completedGames =
                    struct.decodeSerializableElement(
                        descriptor,
                        1,
                        list[1]!!,
                        completedGames
                    ) as List<CompletedGameNetwork>
                seen = seen or 2
            } else if (index == 2) {
                // Slot 2 is the bare list serializer; decodeNullableSerializableElement supplies
                // the null handling itself, so an explicit null leaves completedDialogue null with
                // bit 4 still set.
                completedDialogue =
                    struct.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        list[2]!!,
                        completedDialogue
                    ) as List<CompletedDialogueFrameNetworkResponse>?
                seen = seen or 4
            } else {
                throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // Example: input with only passing_status and completed_games gives seen = 3, and 3 and 7
        // = 3 differs from 7, so the constructor reports completed_dialogue missing.
        return JaltaLorSceneCompletionData(seen, passingStatus, completedGames, completedDialogue)
    }

    override fun serialize(encoder: Encoder, value: JaltaLorSceneCompletionData) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        with(struct) {
            encodeIntElement(descriptor, 0, value.passingStatus)
            val list = JaltaLorSceneCompletionData.childSerializers
            encodeSerializableElement(descriptor, 1, list[1] as KSerializer<List<CompletedGameNetwork>>, value.completedGames)
            /**
             * Passes null through the encoder when completedDialogue is null; a non-null list goes
             * through the bare slot 2 serializer.
             */
            encodeNullableSerializableElement(descriptor, 2, list[2] as KSerializer<List<CompletedDialogueFrameNetworkResponse>>, value.completedDialogue)
            struct.endStructure(descriptor)
        }
    }
}
