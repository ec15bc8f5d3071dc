package app.ui9

import graphics.TransformOrigin
import motion.AnimationSpec

/**
 * Scale transition configuration
 */
data class ScaleTransition(
    val scale: Float,
    val transformOrigin: Long,
    val animationSpec: AnimationSpec
) {
    /**
     * transformOrigin is a packed Long, so it is printed through TransformOrigin.format, not as a
     * raw number.
     */
    override fun toString(): String =
        "Scale(scale=" + scale + ", transformOrigin=" + TransformOrigin.format(transformOrigin) +
            ", animationSpec=" + animationSpec + ")"
}
