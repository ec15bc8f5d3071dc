/*
 * Carries a JaltaLor scene completion: passing_status, a required completed_games list and an
 * optional completed_dialogue list, with a seen-bitmask constructor and a serializer table that
 * JaltaLorSceneCompletionDataSerializer reads.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable(with = JaltaLorSceneCompletionDataSerializer::class)
data class JaltaLorSceneCompletionData(
    @SerialName("passing_status") val passingStatus: Int,
    @SerialName("completed_games") val completedGames: List<CompletedGameNetwork>,
    @SerialName("completed_dialogue") val completedDialogue: List<CompletedDialogueFrameNetworkResponse>?
) {
    /** Deserialization form: seen holds one bit per key read, all three are required. */
    constructor(seen: Int, passingStatus: Int, completedGames: List<CompletedGameNetwork>?, completedDialogue: List<CompletedDialogueFrameNetworkResponse>?) : this(
        kotlin.run {
            // Argument order matters: this check runs before completedGames!! is evaluated, so a
            // missing completed_games key raises the missing-field error rather than a
            // NullPointerException.
            if (7 != (seen and 7)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 7, JaltaLorSceneCompletionDataSerializer.descriptor)
            }
            passingStatus
        },
        completedGames!!,
        completedDialogue,
    )

    companion object {
        // Read by index in the serializer: slot 0 is null because the Int is handled directly, and
        // slots 1 and 2 are the list serializers.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ArrayListSerializer(CompletedGameNetworkSerializer),
            ArrayListSerializer(CompletedDialogueFrameSerializer2),
        )
    }
}
