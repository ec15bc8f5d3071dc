/*
 * Loads the scene's content and stores its practice list, or an empty list when no content comes
 * back, and then refreshes the view model.
 */
package games.ui

import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel
import kotlinx.coroutines.CoroutineScope

final class LoadPracticeCoroutine(
    private val viewModel: SceneGamesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content = viewModel.dependency.loadSceneContent(viewModel.sceneId)
        viewModel.practice = content?.practice ?: emptyList()
        viewModel.refresh()
    }

}
