/*
 * Collects a flow built from an IndexedValueGetter over target and counter. The flow goes into a
 * PageFlowCollector that wraps a CounterFlowCollector, so each value can start a counter tween on
 * controller.
 */
package app.foreground.ui

import androidx.compose.runtime.MutableState
import app.animation.AnimatedValue
import app.compose2.IndexedValueGetter
import app.lazy.pager.PageFlowCollector
import app.util.AppUtils
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.o_2

/**
 * The argument order is shifted when the inner collector is built: displayed becomes its
 * countState, set before each tween, and running becomes its displayedState, set after the tween.
 */
class CounterFlowCoroutine(
    val counter: MutableState<Int>,
    val target: Int,
    val controller: AnimatedValue,
    val displayed: MutableState<Int>,
    val duration: Int,
    val running: MutableState<Int>,
) {
    suspend fun run() {
        // Suspends until the flow completes or the coroutine is cancelled.
        AppUtils
            .toFlow(o_2.I(IndexedValueGetter(target, 1, counter)))
            .collect(
                PageFlowCollector(
                    b0_2(),
                    1,
                    CounterFlowCollector(
                        controller,
                        displayed,
                        duration,
                        running,
                    ),
                ),
            )
    }
}
