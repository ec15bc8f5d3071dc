package progress.network

/**
 * Same layout as SceneProgressData, with completion payloads per scene kind.
 */
@kotlinx.serialization.Serializable
data class SceneCompletionResponse(
    val sceneType: Int,
    val introData: IntroSceneCompletionData?,
    val defaultData: DefaultSceneCompletionData?,
    val quizData: QuizSceneCompletionData?,
    val jaltaLorData: JaltaLorSceneCompletionData?,
)
