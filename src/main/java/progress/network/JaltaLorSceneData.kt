package progress.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class JaltaLorSceneData(
    @SerialName("completed_games") val completedGames: List<CompletedGameNetwork>?,
    @SerialName("completed_dialogue") val completedDialogues: List<CompletedDialogueFrame>?
) {
    companion object {
        /**
         * Index 0 is completed_games and index 1 is completed_dialogue. The serializer wraps both
         * in nullable.
         */
        val childSerializers = arrayOf(
            ArrayListSerializer(CompletedGameNetworkSerializer),
            ArrayListSerializer(CompletedDialogueFrameSerializer)
        )
    }
}
