/*
 * Holds one scene's ids, ordering, title, content and completion flow, and serves them through
 * ScenePlaceable. The placement members read from its own fields: slot from orderInEpisode,
 * placement from sceneTransform, contentId from sceneId.
 */
package app.scene

import com.prinolix.ed.domain.model.scene.SceneContent
import app.scene.state2.StateFlowValue
import kotlinx.coroutines.flow.MutableStateFlow

data class DefaultScene(
    val sceneId: Int,
    val seasonId: Int,
    val episodeId: Int,
    val chapterId: Int,
    override val order: Int,
    val chapterOrder: Int,
    val sceneCompletion: MutableStateFlow<StateFlowValue>,
    val sceneContent: SceneContent?,
    val sceneTransform: DefaultSceneTransform,
    val orderInEpisode: Int,
    val sceneTitle: String?,
) : ScenePlaceable {

    /**
     * slot reads orderInEpisode, not order; the two fields are stored separately.
     */
    override val slot: Int get() = orderInEpisode
    override val placement: Positioned get() = sceneTransform
    override val contentId: Int get() = sceneId
    override val content: SceneContent? get() = sceneContent
    override val flow: MutableStateFlow<StateFlowValue> get() = sceneCompletion

    /**
     * The copy is shallow, so the new scene shares this sceneCompletion flow object, and a state
     * set on either is seen by both.
     */
    override fun withContent(content: SceneContent): SceneContentItem =
        copy(sceneContent = content)
}
