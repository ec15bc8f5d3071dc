package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Coroutine that loads the scene content with the second flag set and a [DispatchLambda] callback.
 */
internal class OpenSceneDialogueCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val contentId: Int,
) {
    suspend fun run() {
        val openingCallback = DispatchLambda(viewModel, 1)
        // Unlike the other open flows, this passes true as the second loadSceneContent argument.
        viewModel.loadSceneContent(contentId, true, openingCallback)
    }
}
