/*
 * Builds a standalone scene that shows a single practice frame. It loads a scene's content through
 * SceneContentLoader and finds the frame by id among the practice bundles. It then wraps that
 * frame in a copy of its bundle that holds only this frame. The result is a DefaultScene whose
 * only content section is practice, and whose completion flow starts locked.
 */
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
import app.scene.state2.StateFlowValue
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame

class PracticeSceneLoader(
    private val sceneContentLoader: SceneContentLoader
) {
    /**
     * Returns null when the scene content, its practice list, or a frame with frameId is missing.
     * If several frames share the id, the first in bundle order wins. The bundle is the first one
     * containing that id, so both always come from the same bundle.
     */
    suspend fun loadPracticeScene(frameId: Int, sceneId: Int): DefaultScene? {
        val sceneContent = sceneContentLoader.loadSceneContent(sceneId) ?: return null
        val practice = sceneContent.practice ?: return null

        val selectedItem = practice.flatMap { it.items as List<BasePracticeFrame> }.firstOrNull { it.id == frameId } ?: return null
        val selectedBundle = practice.firstOrNull { bundle ->
            (bundle.items as List<BasePracticeFrame>).any { it.id == frameId }
        } ?: return null

        // Rebuilds the bundle as the same subtype, keeping its task field but listing only the
        // selected frame. A subtype not named here throws NoWhenBranchMatchedException.
        val filteredBundle = when (selectedBundle) {
            is AudioPracticeBundle -> AudioPracticeBundle(
                practiceFrames = listOf(selectedItem),
                audioPracticeTask = selectedBundle.audioPracticeTask
            )

            is DefaultPracticeBundle -> DefaultPracticeBundle(listOf(selectedItem))

            is TextPracticeBundle -> TextPracticeBundle(
                practiceFrames = listOf(selectedItem),
                longTextTask = selectedBundle.longTextTask
            )

            is VideoPracticeBundle -> VideoPracticeBundle(
                practiceFrames = listOf(selectedItem),
                videoPracticeTask = selectedBundle.videoPracticeTask
            )

            else -> throw NoWhenBranchMatchedException()
        }

        // Every section except practice is null, and the language name is empty.
        val filteredContent = SceneContent(
            sceneId = sceneId,
            appSelectedLanguageName = "",
            sceneDetails = null,
            summary = null,
            introduction = null,
            theory = null,
            welcome = null,
            practice = listOf(filteredBundle),
            motivation = null,
            dialogue = null,
        )
        // Each call creates a fresh flow, so the scenes returned do not share completion state.
        val state = MutableStateFlow<StateFlowValue>(LockedState2())
        // The layout fields are fixed at -1, with a zero offset and an orderInEpisode of 0.
        return DefaultScene(
            sceneId = sceneId,
            seasonId = -1,
            episodeId = -1,
            chapterId = -1,
            order = -1,
            chapterOrder = -1,
            sceneCompletion = state,
            sceneContent = filteredContent,
            sceneTransform = DefaultSceneTransform(position = FloatPoint(0.0f, 0.0f)),
            orderInEpisode = 0,
            sceneTitle = ""
        )
    }
}
