package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Moves [animatable] to each target offset: a move to another line springs there along
 * [OffsetSpringSpec], as FocusSuspend does; a move along the same line, or from or to an
 * unspecified offset, jumps at once so the position stays close to the finger.
 */
class ObserveCollector(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val scope: CoroutineScope,
) : FlowCollector<Offset> {
    override suspend fun emit(value: Offset) {
        if (animatable.value.isSpecified && value.isSpecified && animatable.value.y != value.y) {
            scope.launch { animatable.animateTo(value, OffsetSpringSpec) }
        } else {
            animatable.snapTo(value)
        }
    }
}
