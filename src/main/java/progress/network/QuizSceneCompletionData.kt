/*
 * Holds the quiz part of a scene completion (per-game results and a passing status), encoded by
 * QuizSceneCompletionDataSerializer. The companion gives the list serializer for completedGames.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = QuizSceneCompletionDataSerializer::class)
data class QuizSceneCompletionData(
    val completedGames: List<QuizCompletedGameNetworkResponse>,
    val passingStatus: Int,
) {
    /** Deserialization form: passingStatus comes before completedGames; both keys are required. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, passingStatus: Int, completedGames: List<*>?) : this(
        kotlin.run {
            // 3 is 0b11. For example, seen 2 leaves bit 0 clear and throws.
            if (3 != (seen and 3)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 3, QuizSceneCompletionDataSerializer.descriptor)
            }
            // This cast is unchecked, so the list's contents are not checked at runtime.
            completedGames as List<QuizCompletedGameNetworkResponse>
        },
        passingStatus,
    )

    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(QuizCompletedGameResponseSerializer),
            null
        )
    }
}
