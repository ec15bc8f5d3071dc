package adventure.display

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

/**
 * Coroutine that starts a background coroutine in the view model scope,
 * then loads the scene content as a practice scene.
 */
internal class OpenSceneLaunchCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val contentId: Int,
) {
    suspend fun run() {
        // launch returns at once, so the background coroutine runs in viewModelScope alongside
        // loading and is not awaited.
        viewModel.viewModelScope.launch { SceneBackgroundCoroutine(viewModel).run() }
        val openingCallback = SceneOpenedHandler(contentId, 1, viewModel)
        viewModel.loadSceneContent(contentId, false, openingCallback)
    }
}
