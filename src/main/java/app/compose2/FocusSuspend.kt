/*
 * Animates a 2D offset Animatable to one fixed target with the shared OffsetSpringSpec, as a
 * suspend lambda that ignores its scope argument. It suspends until that animation ends.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class FocusSuspend(
    private val focusState: Animatable<Offset, AnimationVector2D>,
    private val offset: Offset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        focusState.animateTo(
            targetValue = offset,
            animationSpec = OffsetSpringSpec
        )
    }
}
