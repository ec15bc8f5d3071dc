package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Reads the current value of the visibility state and animates
 * [animatable] to 1f when it is true, otherwise to 0f.
 */
class AlphaAnimationJob(
    private val state: VisibilityHolder,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        // The value is read once, so later changes are not followed. A non-Boolean value throws
        // ClassCastException.
        val visible = state.visible1.value as Boolean
        if (visible) {
            animatable.animateTo(1.0f)
        } else {
            animatable.animateTo(0.0f)
        }
    }
}
