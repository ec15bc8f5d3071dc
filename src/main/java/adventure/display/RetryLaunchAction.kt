package adventure.display

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

/**
 * Actions for a [TheoryRePracticeScenario]: with [index] 0 it retries loading
 * the theory scene, otherwise it advances to the next scene.
 */
internal class RetryLaunchAction(
    private val viewModel: SceneDisplayViewModel,
    private val item: TheoryRePracticeScenario,
    private val index: Int,
) : Function0<Unit> {
    /**
     * Index 0 is the retry that ResultHandlingCoroutine hands to handleLoadFailure. It restarts
     * the whole load, including the loader.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                // Start loading and processing the theory scene associated with this item
                viewModel.viewModelScope.launch(block = ResultHandlingCoroutine(viewModel, item))
            }

            else -> {
                viewModel.showBreadcrumbDialog(item, false)
            }
        }
    }
}
