/*
 * Mirrors the pager state's count into an animatable, starting a new animation in a child
 * coroutine each time the snapshot value changes.
 */
package app.flowstate

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CollectStateJob(
    private val state: PagerState,
    private val navigator: Animatable<Int, AnimationVector1D>
) {
    suspend fun run() = coroutineScope {
        val currentPageIndex = derivedStateOf { state.count.value }
        val flow = snapshotFlow { currentPageIndex.value }
        // The snapshot flow never completes, so run keeps suspending until its caller is
        // cancelled.
        flow.collect { launch { navigator.animateTo(it) } }
    }
}
