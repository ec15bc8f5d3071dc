package adventure.display

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

/**
 * LaunchDialogueFlow
 *
 * Retry action that starts [LoadSceneCoroutine] for the given item
 * in the view model's scope.
 */
internal class LaunchDialogueFlow(
    private val viewModel: SceneDisplayViewModel,
    private val item: TheoryPartScenario,
) : Function0<Unit> {
    /**
     * Each call launches a separate coroutine, so calling it again while a load is still running
     * starts a second load.
     */
    override fun invoke() {
        // Start a coroutine in the ViewModel's scope to load the selected scene data
        viewModel.viewModelScope.launch(block = LoadSceneCoroutine(viewModel, item))
    }
}
