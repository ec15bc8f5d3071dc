/*
 * Receives Boolean flag values. For true, it waits five seconds and then sets confettiVisible in
 * confettiUseCase's repository to false.
 */
package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ResetAfterDelayCollector(private val viewModel: MainScreenViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for null or any non-Boolean value, so only Boolean flows may feed this
        // collector.
        return resetAfterDelay(value as Boolean)
    }

    // Turns the flag off again five seconds after it was switched on.
    suspend fun resetAfterDelay(showConfetti: Boolean) {
        if (showConfetti) {
            delay(5000L)
            viewModel.confettiUseCase.repository.confettiVisible.update { false }
        }
    }
}
