/*
 * Carries a scene type and up to four nullable completion payloads. introData uses
 * IntroSceneCompletionDataSerializer through its type annotation.
 */
package progress.network

@kotlinx.serialization.Serializable
data class SceneCompletionResponse(
    val sceneType: Int,
    val introData: @kotlinx.serialization.Serializable(with = IntroSceneCompletionDataSerializer::class) IntroSceneCompletionData?,
    val defaultData: DefaultSceneCompletionData?,
    val quizData: QuizSceneCompletionData?,
    val jaltaLorData: JaltaLorSceneCompletionData?,
)
