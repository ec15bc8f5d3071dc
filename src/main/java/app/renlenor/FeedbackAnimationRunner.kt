package app.renlenor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import mainscreen.AnimationLambdas

/**
 * Runs the feedback animation after a wrong result: the first value goes to 0,
 * then the second one to 600.
 */
class FeedbackAnimationRunner(private val first: Animatable<Float, AnimationVector1D>, private val second: Animatable<Float, AnimationVector1D>, private val state: PronunciationState) {
    suspend fun run() {
        val animationDuration = state.animationDuration
        val pauseDuration = state.pauseDuration

        // animateTo suspends until the keyframes finish, so the second animation never overlaps
        // the first.
        first.animateTo(0f, keyframes(AnimationLambdas.feedbackKeyframes))

        // The delay and duration are fixed for the state, e.g. 150 + 300 means the motion ends 450
        // ms after the keyframes.
        second.animateTo(600f, tween(
                durationMillis = animationDuration,
                delayMillis = pauseDuration
        ))
    }
}
