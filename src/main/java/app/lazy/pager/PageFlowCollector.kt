package app.lazy.pager

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Intermediate [FlowCollector] used in the page-flow pipeline.
 *
 * **variant 0** — maps each incoming number `page` to
 *   `items[(page - 1 + chunkSize) % items.size]` and emits that string downstream.
 *
 * **variant 1** — skips the first [chunkSize] values, counting them in a
 *   shared counter, and passes every later value downstream unchanged.
 *
 * @param collector  Downstream delegate.
 * @param chunkSize  Index offset for variant 0; number of skipped values for variant 1.
 * @param isActive   Source item list (variant 0) or skip counter (variant 1).
 */
internal class PageFlowCollector private constructor(
    private val variant: Int,
    private val collector: FlowCollector<Any?>,
    private val chunkSize: Int,
    private val isActive: Any,
) : FlowCollector<Any?> {

    constructor(collector: FlowCollector<Any?>, chunkSize: Int, items: List<*>) : this(0, collector, chunkSize, items)

    constructor(counter: Ref.IntRef, chunkSize: Int, collector: FlowCollector<Any?>) : this(1, collector, chunkSize, counter)

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Example: page 4, chunkSize 2, five items gives (4 - 1 + 2) % 5 = 0. page - 1 +
                // chunkSize must not be negative, or the remainder is negative and the lookup
                // throws.
                val page = (value as Number).toInt()
                val list = isActive as List<*>
                val id = list[(page - 1 + chunkSize) % list.size] as String
                collector.emit(id)
            }
            else -> {
                val counter = isActive as Ref.IntRef
                val skipped = counter.element
                // The counter is shared and stops at chunkSize. Example: with chunkSize 2, the
                // first two values are dropped and every later value passes.
                if (skipped >= chunkSize) {
                    collector.emit(value)
                } else {
                    counter.element = skipped + 1
                }
            }
        }
    }
}
