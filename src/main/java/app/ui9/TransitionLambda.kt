/*
 * Supplies enter and exit animation values for a Compose EnterExitState transition, taking fade or
 * scale data from enterState and exitState depending on tag. invoke sends tags 0 and 2 to
 * transitionFor, which returns an AnimationSpec for the current segment, and every other tag to
 * scaleFor, which returns the float for a single state. Missing fade or scale data falls back to
 * DefaultAlphaAndScaleSpring or to 1.0.
 */
package app.ui9

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring

/** The library's default fade and scale spec (androidx.compose.animation.a_2.b in the comments). */
private val DefaultAlphaAndScaleSpring: AnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

/**
 * Wraps the library's isTransitioningTo infix so the checks below can be written as
 * segment.isTransitioning(from, to).
 */
private fun Transition.Segment<EnterExitState>.isTransitioning(from: EnterExitState, to: EnterExitState): Boolean =
    from isTransitioningTo to

class TransitionLambda(
    @JvmField val enterState: EnterAnimation,
    @JvmField val exitState: ExitAnimation,
    @JvmField val tag: Int,
) : Lambda<Any>(1), Function1<Any, Any> {
    // Tag 2 lands in transitionFor's non-zero branch and so returns the scale spec; tag 1 returns
    // fade values from scaleFor, and all other tags return scale values.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any = when (tag) {
        2, 0 -> transitionFor(p1 as Transition.Segment<EnterExitState>)
        1 -> scaleFor(p1 as EnterExitState)
        else -> scaleFor(p1 as EnterExitState)
    }

    // The PreEnter-to-Visible segment uses enter data and Visible-to-PostExit uses exit data; any
    // other segment, such as Visible to Visible, gets the default spring. Tag 0 reads fade data
    // and all other tags read scale data.
    fun transitionFor(targetState: Transition.Segment<EnterExitState>): AnimationSpec<Float> {
        val preEnter = EnterExitState.PreEnter
        val visible = EnterExitState.Visible
        val postExit = EnterExitState.PostExit
        return when (tag) {
            0 -> when {
                targetState.isTransitioning(preEnter, visible) -> {
                    val fade = enterState.data.fade
                    fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                }

                targetState.isTransitioning(visible, postExit) -> {
                    val fade = exitState.data.fade
                    fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                }

                else -> DefaultAlphaAndScaleSpring
            }

            else -> when {
                targetState.isTransitioning(preEnter, visible) -> {
                    val scale = enterState.data.scale
                    scale?.animationSpec ?: DefaultAlphaAndScaleSpring
                }

                targetState.isTransitioning(visible, postExit) -> {
                    val scale = exitState.data.scale
                    scale?.animationSpec ?: DefaultAlphaAndScaleSpring
                }

                else -> DefaultAlphaAndScaleSpring
            }
        }
    }

    // Visible is always 1.0, while PreEnter and PostExit take the enter or exit value. An enter
    // fade with alpha 0.3 therefore starts at 0.3 and settles at 1.0, and missing data gives 1.0,
    // meaning no change.
    fun scaleFor(phase: EnterExitState): Float = when (tag) {
        1 -> when (phase) {
            EnterExitState.PreEnter -> {
                val fade = enterState.data.fade
                if (fade != null) fade.alpha else 1.0f
            }

            EnterExitState.Visible -> 1.0f
            EnterExitState.PostExit -> {
                val fade = exitState.data.fade
                if (fade != null) fade.alpha else 1.0f
            }
        }

        else -> when (phase) {
            EnterExitState.PreEnter -> {
                val scale = enterState.data.scale
                if (scale != null) scale.scale else 1.0f
            }

            EnterExitState.Visible -> 1.0f
            EnterExitState.PostExit -> {
                val scale = exitState.data.scale
                if (scale != null) scale.scale else 1.0f
            }
        }
    }
}
