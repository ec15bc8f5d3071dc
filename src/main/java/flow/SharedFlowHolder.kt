package flow

import kotlinx.coroutines.flow.FlowCollector

/** The collector a one-shot loader emits its result into (a flow builder's or a shared flow). */
typealias SharedFlowHolder<T> = FlowCollector<T>
