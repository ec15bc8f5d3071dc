@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

/**
 * The "data" of a completed scene request. sceneType tells which one of the four parts is filled;
 * the others stay null.
 */
@kotlinx.serialization.Serializable(with = CompletedSceneDataSerializer::class)
data class CompletedSceneData(
    val sceneType: Int,
    val quizData: CompletedQuizData?,
    val defaultSceneData: CompletedDefaultSceneData?,
    val introSceneData: CompletedIntroSceneData?,
    val jaltaLorData: CompletedJaltaLorData?,
) {
    constructor(
        seen: Int,
        sceneType: Int,
        quizData: CompletedQuizData?,
        defaultSceneData: CompletedDefaultSceneData?,
        introSceneData: CompletedIntroSceneData?,
        jaltaLorData: CompletedJaltaLorData?,
    ) : this(
        kotlin.run {
            // All five keys must be present, the four parts may be null.
            if (31 != (seen and 31)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 31, CompletedSceneDataSerializer.descriptor)
            }
            sceneType
        },
        quizData,
        defaultSceneData,
        introSceneData,
        jaltaLorData,
    )
}
