package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class QuizSceneCompletionData(
    val completedGames: List<QuizCompletedGameNetworkResponse>,
    val passingStatus: Int,
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(QuizCompletedGameResponseSerializer),
            null
        )
    }
}
