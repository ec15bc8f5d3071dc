/*
 * Holds the settings of one change-size animation (alignment, size function, IntSize animation
 * spec and clip flag), compared and hashed by these four values as a data class.
 */
package app.ui9

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/**
 * Change size transition configuration
 */
data class ChangeSizeTransition private constructor(
    val alignment: Alignment,
    val size: Function1<Any?, Any?>,
    val animationSpec: AnimationSpec<IntSize>,
    val clip: Boolean
) {
    /**
     * This public constructor takes the spec first and passes the values on in the private
     * constructor's order.
     */
    constructor(
        animationSpec: AnimationSpec<IntSize>,
        alignment: Alignment,
        size: Function1<Any?, Any?>,
        clip: Boolean
    ) : this(alignment, size, animationSpec, clip)

    /**
     * The text form is "ChangeSize(alignment=…, size=…, animationSpec=…, clip=…)".
     */
    override fun toString(): String =
        "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec +
            ", clip=" + clip + ")"
}
