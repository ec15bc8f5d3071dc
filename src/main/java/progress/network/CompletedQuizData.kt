@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

/**
 * The quiz part of a completed scene request ("quiz_data"): the games answered in this quiz.
 */
@kotlinx.serialization.Serializable(with = CompletedQuizDataSerializer::class)
data class CompletedQuizData(
    val completedGames: List<CompletedGameNetwork>,
) {
    constructor(seen: Int, completedGames: List<CompletedGameNetwork>?) : this(
        kotlin.run {
            if (1 != (seen and 1)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 1, CompletedQuizDataSerializer.descriptor)
            }
            completedGames!!
        },
    )
}
