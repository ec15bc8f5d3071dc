package app.async

import app.scene.DefaultScene
import app.scene.DefaultSceneTransform
import app.sampling.FloatPoint
import com.prinolix.ed.domain.model.scene.SceneContent
import kotlinx.coroutines.flow.MutableStateFlow
import app.scene.state2.LockedState2
import answers.AudioPracticeBundle
import answers.DefaultPracticeBundle
import answers.TextPracticeBundle
import answers.VideoPracticeBundle

class PracticeSceneLoader(
    private val sceneContentLoader: SceneContentLoader
) {
    /**
     * Returns null when the scene content is missing, it has no practice, or no practice item has
     * frameId.
     */
    suspend fun loadPracticeScene(frameId: Int, sceneId: Int): DefaultScene? {
        val sceneContent = sceneContentLoader.loadSceneContent(sceneId) ?: return null
        val practice = sceneContent.practice ?: return null

        // Takes the first item with frameId across all bundles in order.
        val selectedItem = practice.flatMap { it.items }.firstOrNull { it.id == frameId } ?: return null
        // The first bundle holding that id is the one that holds selectedItem.
        val selectedBundle = practice.firstOrNull { bundle ->
            bundle.items.any { it.id == frameId }
        } ?: return null

        // Keeps only the selected item and keeps the bundle's own task. A bundle type not listed
        // here throws.
        val filteredBundle = when (selectedBundle) {
            is AudioPracticeBundle -> AudioPracticeBundle(
                items = listOf(selectedItem),
                audioPracticeTask = selectedBundle.audioPracticeTask
            )

            is DefaultPracticeBundle -> DefaultPracticeBundle(listOf(selectedItem))

            is TextPracticeBundle -> TextPracticeBundle(
                items = listOf(selectedItem),
                longTextTask = selectedBundle.longTextTask
            )

            is VideoPracticeBundle -> VideoPracticeBundle(
                items = listOf(selectedItem),
                videoPracticeTask = selectedBundle.videoPracticeTask
            )

            else -> throw NoWhenBranchMatchedException()
        }

        // Only id and the single filtered bundle are carried over. Every other field is null or
        // empty.
        val filteredContent = SceneContent(
            id = sceneId,
            contentVersion = "",
            images = null,
            videoUrl = null,
            audioUrl = null,
            location = null,
            lectures = null,
            practice = listOf(filteredBundle),
            tasks = null,
            sceneEntities = null,
        )
        val state = MutableStateFlow(LockedState2())
        // The layout fields are fixed at -1, with a zero offset and a gridScale of 0.
        return DefaultScene(
            id = sceneId,
            x = -1,
            y = -1,
            width = -1,
            visibilityWidth = -1,
            visibilityHeight = -1,
            isDescriptionVisible = state,
            content = filteredContent,
            transform = DefaultSceneTransform(offset = FloatPoint(0.0f, 0.0f)),
            gridScale = 0,
            entitiesCollectionId = ""
        )
    }
}
