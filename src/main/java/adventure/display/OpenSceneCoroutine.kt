package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Coroutine that resolves a scene id for the content, then loads the scene
 * content with a [TransitionPhase] callback.
 */
internal class OpenSceneCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val contentId: Int,
    private val hasDialogue: Boolean,
    private val isRevision: Boolean,
) {
    suspend fun run() {
        // The scene id is resolved first because the callback needs it, so loading waits until
        // this call returns.
        val sceneId = viewModel.sceneRewardTracker.dispatchSuspend(contentId)
        val openingCallback = TransitionPhase(
            hasDialogue = hasDialogue,
            isRevision = isRevision,
            sceneId = sceneId,
            viewModel = viewModel,
            contentId = contentId,
        )
        viewModel.loadSceneContent(contentId, false, openingCallback)
    }
}
