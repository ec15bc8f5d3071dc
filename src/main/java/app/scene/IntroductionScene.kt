/*
 * Holds an introduction scene's ids, ordering, content and a completion flow typed to
 * SceneConstants, and serves them through ScenePlaceable. Unlike DefaultScene it has no title.
 */
package app.scene

import com.prinolix.ed.domain.model.scene.SceneContent
import app.scene.state2.SceneConstants
import kotlinx.coroutines.flow.MutableStateFlow

data class IntroductionScene(
    val sceneId: Int,
    val seasonId: Int,
    val episodeId: Int,
    val chapterId: Int,
    override val order: Int,
    val chapterOrder: Int,
    val sceneCompletion: MutableStateFlow<SceneConstants>,
    val sceneContent: SceneContent?,
    val sceneTransform: IntroductionSceneTransform,
    val orderInEpisode: Int,
) : ScenePlaceable {

    /**
     * slot reads orderInEpisode, not order.
     */
    override val slot: Int get() = orderInEpisode
    override val placement: Positioned get() = sceneTransform
    override val contentId: Int get() = sceneId
    override val content: SceneContent? get() = sceneContent
    override val flow: MutableStateFlow<SceneConstants> get() = sceneCompletion

    /**
     * The copy keeps the same sceneCompletion flow object, so both scenes report one shared
     * completion state.
     */
    override fun withContent(content: SceneContent): SceneContentItem =
        copy(sceneContent = content)
}
