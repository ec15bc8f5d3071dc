/*
 * Chooses the animation spec for each segment of an enter-exit transition. It reads the
 * size-change or slide spec from the node's enter data for PreEnter to Visible, and from its exit
 * data for Visible to PostExit. Any other segment, or a missing spec, falls back to a spring from
 * DefaultSpecs.
 */
package app.ui9

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

private typealias TransitionKey = Transition.Segment<EnterExitState>

/**
 * True only when the segment starts in from and targets to; the reverse direction does not match.
 */
private fun TransitionKey.isTransitioning(from: TransitionPhase, to: TransitionPhase): Boolean =
    from isTransitioningTo to

/** The library's default specs, a_2 in the comments below: d for a size change, c for a slide. */
private object DefaultSpecs {
    // IntSize.VisibilityThreshold lets the spring settle within one pixel in each dimension
    // instead of running on toward sub-pixel values.
    val d: FiniteAnimationSpec<IntSize> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    val c: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
}

/**
 * Picks the animation spec for a transition segment: kind 0 from the size
 * change of [owner], other kinds from its slide, with a default otherwise.
 */
class TransitionFunction(
    val owner: EnterExitNode,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = resolveSpec(p1 as TransitionKey)

    fun resolveSpec(k: TransitionKey): AnimationSpec<*> =
        when (kind) {
            0 -> {
                val spec =
                    if (k.isTransitioning(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                        owner.enter.data.changeSize?.animationSpec
                    } else if (!k.isTransitioning(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                        DefaultSpecs.d
                    } else {
                        owner.exit.data.changeSize?.animationSpec
                    }
                spec ?: DefaultSpecs.d
            }
            else -> {
                if (k.isTransitioning(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                    owner.enter.data.slide?.animationSpec ?: DefaultSpecs.c
                } else if (k.isTransitioning(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                    owner.exit.data.slide?.animationSpec ?: DefaultSpecs.c
                } else {
                    DefaultSpecs.c
                }
            }
        }
}
