/*
 * Holds a JaltaLor scene's progress as two lists that may be null, completed_games and
 * completed_dialogue, with a constructor that builds it from a seen bitmask and a serializer table
 * that JaltaLorSceneDataSerializer reads by index.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable(with = JaltaLorSceneDataSerializer::class)
data class JaltaLorSceneData(
    @SerialName("completed_games") val completedGames: List<CompletedGameNetwork>?,
    @SerialName("completed_dialogue") val completedDialogues: List<CompletedDialogueFrameNetworkResponse>?
) {
    /** Deserialization form: seen holds one bit per key read, both are required. */
    constructor(seen: Int, completedGames: List<CompletedGameNetwork>?, completedDialogues: List<CompletedDialogueFrameNetworkResponse>?) : this(
        kotlin.run {
            // Only the low two bits count: seen = 2 (completed_dialogue only) gives 2 and 3 = 2,
            // so completed_games is reported missing even though a null value would have been
            // accepted.
            if (3 != (seen and 3)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 3, JaltaLorSceneDataSerializer.descriptor)
            }
            completedGames
        },
        completedDialogues,
    )

    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(CompletedGameNetworkSerializer),
            ArrayListSerializer(CompletedDialogueFrameSerializer2)
        )
    }
}
