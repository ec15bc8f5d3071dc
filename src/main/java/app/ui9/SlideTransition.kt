/*
 * Holds a slide animation's offset function and IntOffset spec, compared and hashed by these two
 * values.
 */
package app.ui9

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.IntOffset

/**
 * Slide transition configuration
 */
data class SlideTransition private constructor(
    val slideOffset: Function1<*, *>,
    val animationSpec: AnimationSpec<IntOffset>
) {
    /**
     * This constructor takes the spec first, narrowed to a tween and a SlideOffsetLambda, and
     * passes them on in reversed order.
     */
    constructor(animationSpec: TweenSpec<IntOffset>, slideOffset: SlideOffsetLambda) : this(slideOffset, animationSpec)

    override fun toString(): String =
        "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")"
}
