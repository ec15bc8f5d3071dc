/*
 * Keeps an animatable offset following a State<Offset> for as long as the calling coroutine runs.
 * Collection never finishes on its own; cancelling the coroutine stops it.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Collects snapshots of the target offset into the animatable. */
class ObserveSuspend(
    private val targetState: State<Offset>,
    private val animatable: Animatable<Offset, AnimationVector2D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current value first, then only when a state it read changes to a
        // different value, so repeated equal offsets never reach ObserveCollector.
        snapshotFlow { targetState.value }.collect(ObserveCollector(animatable, scope))
    }
}
