/*
 * Five seconds after each true value, sets isTransitioning back to false; false values do nothing.
 */
package app.theory

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(private val state: TheoryPresenter) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            delay(5000)
            state.isTransitioning.value = false
        }
    }
}
