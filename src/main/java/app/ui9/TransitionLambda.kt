package app.ui9

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import v.l1_2

/**
 * Tags 0 and 2 choose an animation spec for a phase change. Tag 1 gives the fade value and any
 * other tag gives the scale value for a phase.
 */
class TransitionLambda(
    @JvmField val enterState: w0_2,
    @JvmField val exitState: x0_2,
    @JvmField val tag: Int,
) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (tag) {
        2, 0 -> transitionFor(p1 as l1_2)
        1 -> scaleFor(p1 as o0_2)
        else -> scaleFor(p1 as o0_2)
    }

    fun transitionFor(targetState: l1_2): v.d0_2 {
        val preEnter = o0_2.PreEnter
        val visible = o0_2.Visible
        val postExit = o0_2.PostExit
        // Only PreEnter to Visible uses the enter spec and only Visible to PostExit uses the exit
        // spec. Any other pair, or a missing fade or scale, falls back to
        // androidx.compose.animation.a_2.b.
        return when (tag) {
            0 -> when {
                targetState.a(preEnter, visible) -> {
                    val fade = enterState.a.a
                    fade?.b ?: androidx.compose.animation.a_2.b
                }

                targetState.a(visible, postExit) -> {
                    val fade = exitState.a.a
                    fade?.b ?: androidx.compose.animation.a_2.b
                }

                else -> androidx.compose.animation.a_2.b
            }

            else -> when {
                targetState.a(preEnter, visible) -> {
                    val scale = enterState.a.d
                    scale?.c ?: androidx.compose.animation.a_2.b
                }

                targetState.a(visible, postExit) -> {
                    val scale = exitState.a.d
                    scale?.c ?: androidx.compose.animation.a_2.b
                }

                else -> androidx.compose.animation.a_2.b
            }
        }
    }

    /**
     * Visible is always 1.0. A missing fade or scale also gives 1.0, so that phase matches
     * Visible.
     */
    fun scaleFor(phase: o0_2): Float = when (tag) {
        1 -> when (phase) {
            o0_2.PreEnter -> {
                val fade = enterState.a.a
                if (fade != null) fade.a else 1.0f
            }

            o0_2.Visible -> 1.0f
            o0_2.PostExit -> {
                val fade = exitState.a.a
                if (fade != null) fade.a else 1.0f
            }
        }

        else -> when (phase) {
            o0_2.PreEnter -> {
                val scale = enterState.a.d
                if (scale != null) scale.a else 1.0f
            }

            o0_2.Visible -> 1.0f
            o0_2.PostExit -> {
                val scale = exitState.a.d
                if (scale != null) scale.a else 1.0f
            }
        }
    }
}
