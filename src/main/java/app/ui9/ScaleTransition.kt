/*
 * Holds a scale animation's factor, packed transform origin and Float spec, compared and hashed by
 * value.
 */
package app.ui9

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Scale transition configuration
 */
data class ScaleTransition(
    val scale: Float,
    val transformOrigin: Long,
    val animationSpec: AnimationSpec<Float>
) {
    /**
     * The high 32 bits hold the X pivot's float bits and the low 32 bits the Y pivot's.
     */
    override fun toString(): String =
        "Scale(scale=" + scale + ", transformOrigin=" + TransformOrigin(Float.fromBits((transformOrigin shr 32).toInt()), Float.fromBits(transformOrigin.toInt())) +
            ", animationSpec=" + animationSpec + ")"
}
