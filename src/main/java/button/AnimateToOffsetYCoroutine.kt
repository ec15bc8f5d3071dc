package button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Callers must pass an OffsetResult; any other ButtonOffset fails the cast.
 */
internal suspend fun animateToOffsetYCoroutine(offsetAnimatable: Animatable<Float, AnimationVector1D>, target: ButtonOffset) {
    offsetAnimatable.animateTo(
        (target as OffsetResult).offsetY, animationSpec = tween(durationMillis = 350, delayMillis = 0))
}
