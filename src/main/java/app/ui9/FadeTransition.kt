/*
 * Holds a fade's alpha and its animation spec, and toString labels them as Fade.
 */
package app.ui9

import androidx.compose.animation.core.AnimationSpec

/**
 * Fade transition configuration
 */
data class FadeTransition(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>
) {
    override fun toString(): String =
        "Fade(alpha=" + alpha + ", animationSpec=" + animationSpec + ")"
}
