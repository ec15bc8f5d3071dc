/*
 * Describes one chapter for the plugin-generated serializer, keyed by property names; with no
 * default values, every property, nullable ones included, must be present.
 */
package adventure

import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable
data class ChapterNetwork(
    val id: Int,
    val description: String,
    val order: Int,
    val type: Int,
    val chapterImage: MediaFileModelNetwork?,
    val chapterTransformNetwork: ChapterTransformNetwork?,
    val introScenes: List<SceneNetwork>?,
    val defaultScenes: List<SceneNetwork>?,
    val quizScenes: List<QuizSceneNetwork>?,
    val brief: String?,
    )
