/*
 * Watches scaledSize through snapshotFlow, skips repeated values with distinctUntilChanged, and
 * hands each new float to SwipeHandler in mode 0. Collection suspends until the calling coroutine
 * is cancelled.
 */
package app.pip

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class PipEventCollector(private val scaledSize: MutableFloatState, private val controller: PipController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Feeds each observed scaledSize value, through k0_2.L, to SwipeHandler mode 0.
        snapshotFlow { scaledSize.floatValue }.distinctUntilChanged().collect(SwipeHandler(controller, 0))
    }
}
