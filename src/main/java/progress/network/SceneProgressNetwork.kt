/*
 * Ties a scene id and an optional chapter id to that scene's progress data.
 */
package progress.network

@kotlinx.serialization.Serializable
data class SceneProgressNetwork(
    val sceneId: Int,
    val data: SceneProgressData,
    val chapterId: Int?,
)
