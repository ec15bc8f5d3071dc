/*
 * Moves a float animation to the length of text plus offset, either with a tween or at once.
 */
package app.foreground.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.Easings
import androidx.compose.animation.core.TweenSpec

/**
 * from and to fill TweenSpec's first two parameters, which are the duration and the delay, not
 * start and end values.
 */
class TextLengthAnimationCoroutine(
    val animate: Boolean,
    val controller: Animatable<Float, AnimationVector1D>,
    val text: String,
    val offset: Int,
    val from: Int,
    val to: Int,
) {
    suspend fun run() {
        // For example, text "abc" with offset 2 gives a target of 5f.
        val current = text.length.toFloat() + offset
        if (animate) {
            controller
                .animateTo(
                    targetValue = current,
                    animationSpec = TweenSpec(from, to, Easings.standard),
                )
        } else {
            // Without animation the value jumps straight to the target and the call returns
            // without suspending for a tween.
            controller.snapTo(current)
        }
    }
}
