package app.theory

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CounterCollector(private val state: TheoryPresenter) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        // Only the frame that is currently the last unlocked one counts
        if (index != state.unlockedFrameCount.value) return
        // After five seconds on the last unlocked frame, one more frame unlocks.
        delay(5000)
        state.unlockedFrameCount.value += 1
    }
}
