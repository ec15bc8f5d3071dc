package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow of changes a source reports: every value the source emits is passed on, in order.
 * [kind] tells its users apart (AppUtils.collectInScope passes 2); it does not change what is
 * emitted.
 */
class ChangeFlow<T>(private val source: Flow<T>, val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(collector)
    }
}
