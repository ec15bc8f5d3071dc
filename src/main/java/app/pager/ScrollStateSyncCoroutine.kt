package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine for one-way synchronization of pager scroll state.
 */
class ScrollStateSyncCoroutine(
    private val sourceScrollState: PagerState, private val targetScrollState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The suspend function that contains the logic for synchronizing scroll states.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // One-way: target follows source, never the reverse. collect suspends until the launching
        // coroutine is cancelled.
        snapshotFlow(PagerStateLambda(sourceScrollState, 5))
            .collect(
                ScrollStateCollector(
                    targetScrollState,
                    sourceScrollState,
                    0
                )
            )
    }
}
