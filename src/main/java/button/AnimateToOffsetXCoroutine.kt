package button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * The target must be an OffsetResult; any other ButtonOffset throws ClassCastException.
 */
internal suspend fun animateToOffsetXCoroutine(offsetAnimatable: Animatable<Float, AnimationVector1D>, target: ButtonOffset) {
    offsetAnimatable.animateTo(
        (target as OffsetResult).offsetX, animationSpec = tween(durationMillis = 350, delayMillis = 0))
}
