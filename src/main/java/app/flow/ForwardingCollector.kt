package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every value it receives on to [downstream] unchanged. [kind] tells which call site made
 * it (10: the speech session forwarding recognition results).
 */
class ForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
