package app.ui9

import motion.AnimationSpec
import motion.TweenSpec

/**
 * Slide transition configuration
 */
data class SlideTransition private constructor(
    val slideOffset: Function1<*, *>,
    val animationSpec: AnimationSpec
) {
    /**
     * The public constructor takes the spec first, then reorders its arguments into the private
     * constructor's order.
     */
    constructor(animationSpec: TweenSpec, slideOffset: SlideOffsetLambda) : this(slideOffset, animationSpec)

    override fun toString(): String =
        "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")"
}
