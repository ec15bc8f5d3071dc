package app.sampling

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects this flow into the collector, dropping values that arrive within the interval
suspend fun Flow<Any?>.ThrottledCollect(intervalMillis: Long, collector: FlowCollector<Any?>) {
    // Starts at zero, so the first value passes unless the interval exceeds the current epoch
    // time.
    val lastEmitTime = Ref.LongRef()
    collect(ThrottledCollector(lastEmitTime, intervalMillis, collector))
}
