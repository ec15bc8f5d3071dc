/*
 * Describes one quiz scene: its ids, its order within the whole sequence and within its chapter,
 * episode and season, and its quiz transform. It also carries an optional default title, an
 * optional media file, the title text and flags for the chapter's first and last scene.
 * QuizSceneDbSerializer reads and writes it.
 */
package database.scene

import app.mediafile.MediaFileModelDb
import app.ui.compareByPriority
import kotlinx.serialization.Serializable

@Serializable(with = QuizSceneDbSerializer::class)
data class QuizSceneDb(
    override val sceneId : Int,
    override val seasonId : Int,
    override val episodeId : Int,
    override val chapterId : Int,
    override val order : Int,
    override val chapterOrder : Int,
    override val episodeOrder : Int,
    override val seasonOrder : Int,
    val orderInEpisode : Int,
    val sceneTransform : QuizSceneTransformDb,
    val defaultSceneTittle : String? = null,
    val sceneMediaFile : MediaFileModelDb?,
    val sceneTitle : String,
    val isLastInChapter : Boolean,
    val isFirstInChapter : Boolean
) : SceneModel {
    /**
     * Ordering is delegated to compareByPriority, with this scene passed as the first argument.
     */
    override fun compareOrderTo(other: SceneModel): Int = compareByPriority(this,other)
}
