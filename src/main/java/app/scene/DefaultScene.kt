package app.scene

import com.prinolix.ed.domain.model.scene.SceneContent
import k40.f0_2

/**
 * A placeable scene whose sceneContent may be null until withContent supplies it.
 */
data class DefaultScene(
    val sceneId: Int,
    val seasonId: Int,
    val episodeId: Int,
    val chapterId: Int,
    override val order: Int,
    val chapterOrder: Int,
    val sceneCompletion: f0_2,
    val sceneContent: SceneContent?,
    val sceneTransform: DefaultSceneTransform,
    val orderInEpisode: Int,
    val sceneTitle: String?,
) : ScenePlaceable {

    /**
     * The slot follows orderInEpisode, not order, so the two can differ.
     */
    override val slot: Int get() = orderInEpisode
    override val placement: Positioned get() = sceneTransform
    override val contentId: Int get() = sceneId
    override val content: SceneContent? get() = sceneContent
    override val flow: f0_2 get() = sceneCompletion

    /**
     * Returns a copy, so the receiver is unchanged.
     */
    override fun withContent(content: SceneContent): SceneContentItem =
        copy(sceneContent = content)
}
