package app.sampling

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Forwards a value downstream only when the interval has passed since the last forwarded value
class ThrottledCollector(
    private val lastEmitTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Wall-clock time: if the clock is set back, values are dropped until it passes the last
        // emit time plus the interval.
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastEmitTime.element
        if (elapsed >= intervalMillis) {
            lastEmitTime.element = currentTime
            downstream.emit(value)
        }
    }
}
