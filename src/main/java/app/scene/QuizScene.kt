/*
 * Holds a quiz scene's ids, ordering, chapter edge flags, title, image path, content and result
 * flow. It stores a sceneTransform and orderInEpisode but implements only SceneContentItem, so
 * neither is served as placement or slot.
 */
package app.scene

import com.prinolix.ed.domain.model.scene.SceneContent
import app.scene.state2.SceneResultProvider
import kotlinx.coroutines.flow.MutableStateFlow

data class QuizScene(
    val sceneId: Int,
    val seasonId: Int,
    val episodeId: Int,
    val chapterId: Int,
    override val order: Int,
    val chapterOrder: Int,
    val sceneCompletion: MutableStateFlow<SceneResultProvider>,
    val sceneContent: SceneContent?,
    val sceneTransform: QuizSceneTransform,
    val orderInEpisode: Int,
    val isLastInChapter: Boolean,
    val isFirstInChapter: Boolean,
    val sceneTitle: String,
    val imageDirectoryPath: String?,
) : SceneContentItem {

    override val contentId: Int get() = sceneId
    override val content: SceneContent? get() = sceneContent
    override val flow: MutableStateFlow<SceneResultProvider> get() = sceneCompletion

    /**
     * The copy shares this sceneCompletion flow object, and the return type is widened to
     * SceneContentItem.
     */
    override fun withContent(content: SceneContent): SceneContentItem =
        copy(sceneContent = content)
}
