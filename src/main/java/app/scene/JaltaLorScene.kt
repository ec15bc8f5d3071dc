/*
 * Holds a scene's ids, order, title, image path, content and completion flow. It implements only
 * SceneContentItem, so it has no slot, placement or episode id.
 */
package app.scene

import com.prinolix.ed.domain.model.scene.SceneContent
import app.scene.state2.JaltaLorSceneStatusProvider
import kotlinx.coroutines.flow.MutableStateFlow

data class JaltaLorScene(
    val sceneId: Int,
    val chapterId: Int,
    val seasonId: Int,
    override val order: Int,
    val sceneCompletion: MutableStateFlow<JaltaLorSceneStatusProvider>,
    val sceneContent: SceneContent?,
    val sceneTitle: String,
    val imageDirectoryPath: String?,
) : SceneContentItem {

    override val contentId: Int get() = sceneId
    override val content: SceneContent? get() = sceneContent
    /**
     * The flow is typed to JaltaLorSceneStatusProvider, so collectors get that type rather than a
     * shared base state.
     */
    override val flow: MutableStateFlow<JaltaLorSceneStatusProvider> get() = sceneCompletion

    /**
     * Returns JaltaLorScene, so callers keep the concrete type.
     */
    override fun withContent(content: SceneContent): JaltaLorScene =
        copy(sceneContent = content)
}
