/*
 * Sends each distinct gestureState value to SwipeHandler in mode 1. The collection suspends until
 * the calling coroutine is cancelled.
 */
package app.pip

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class PipSnapCollector(private val controller: PipController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Case 1 reads gestureState, so each change reaches SwipeHandler mode 1.
        snapshotFlow(PipActionLambda(controller, 1)).distinctUntilChanged().collect(SwipeHandler(controller, 1))
    }
}
