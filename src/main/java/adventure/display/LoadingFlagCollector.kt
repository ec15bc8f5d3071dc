package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flag and hides the hint four seconds after the flag turns true.
 */
internal class LoadingFlagCollector(
    private val viewModel: SceneDisplayViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        hideAfterDelay(value)
    }

    /**
     * A false value does nothing. A true value suspends this collector for 4000 ms before the hint
     * is hidden.
     */
    suspend fun hideAfterDelay(isLoading: Boolean) {
        if (isLoading) {
            delay(4000L)

            viewModel.isHintVisible.value = false
        }
    }
}
