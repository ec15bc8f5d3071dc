package app.anim

import app.animation.Animatable

/**
 * Reads the current value of the visibility state and animates
 * [animatable] to 1f when it is true, otherwise to 0f.
 */
class AlphaAnimationJob(
    private val state: VisibilityHolder,
    private val animatable: Animatable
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
