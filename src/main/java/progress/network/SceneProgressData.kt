/*
 * Pairs a scene type with four nullable payloads, and the whole class is encoded by
 * SceneProgressDataSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

@kotlinx.serialization.Serializable(with = SceneProgressDataSerializer::class)
data class SceneProgressData(
    val sceneType: Int,
    val introData: IntroSceneData?,
    val defaultData: DefaultSceneData?,
    val quizData: QuizSceneData?,
    val jaltaLorData: JaltaLorSceneData?,
)
