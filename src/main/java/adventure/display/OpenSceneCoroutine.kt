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
        val sceneId = viewModel.thirdServiceAdapter.dispatchSuspend(contentId) as Int
        val openingCallback = SceneLoadCallback(
            isCompleted = hasDialogue,
            isWelcome = isRevision,
            progress = sceneId,
            viewModel = viewModel,
            sceneId = contentId,
        )
        viewModel.loadSceneContent(contentId, false, openingCallback)
    }
}
