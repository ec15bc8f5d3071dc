/*
 * Loads the content with the second argument false and a SceneOpenedHandler of type 0, so it
 * starts as an introduction scene.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Coroutine that owns the introduction-only open flow.
 */
internal class OpenSceneIntroductionCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val contentId: Int,
) {
    suspend fun run() {
        val openingCallback = SceneOpenedHandler(contentId, 0, viewModel)
        viewModel.loadSceneContent(contentId, false, openingCallback)
    }
}
