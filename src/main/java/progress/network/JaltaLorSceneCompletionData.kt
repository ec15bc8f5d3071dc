package progress.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class JaltaLorSceneCompletionData(
    @SerialName("passing_status") val passingStatus: Int,
    @SerialName("completed_games") val completedGames: List<CompletedGameNetwork>,
    @SerialName("completed_dialogue") val completedDialogue: List<CompletedDialogueFrame>?
) {
    companion object {
        /**
         * Index 0 is null because passing_status uses IntSerializer directly. Indexes 1 and 2 are
         * read with !!, so they must stay non-null.
         */
        val childSerializers = arrayOf(
            null,
            ArrayListSerializer(CompletedGameNetworkSerializer),
            ArrayListSerializer(CompletedDialogueFrameSerializer),
        )
    }
}
