package app.ui9

import androidx.compose.animation.a_2
import v.AnimationSpec
import v.TransitionKey

/**
 * Picks the animation spec for a transition segment: kind 0 from the size
 * change of [owner], other kinds from its slide, with a default otherwise.
 */
class TransitionFunction(
    val owner: EnterExitNode,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = resolveSpec(p1 as TransitionKey)

    fun resolveSpec(k: TransitionKey): AnimationSpec =
        when (kind) {
            // PreEnter→Visible uses the enter size change and Visible→PostExit uses the exit one.
            // Any other segment, or a change without a spec, falls back to a_2.d.
            0 -> {
                val spec =
                    if (k.isTransitioning(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                        owner.enter.data.changeSize?.animationSpec
                    } else if (!k.isTransitioning(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                        a_2.d
                    } else {
                        owner.exit.data.changeSize?.animationSpec
                    }
                spec ?: a_2.d
            }
            else -> {
                // The slide kinds fall back to a_2.c in the same way.
                if (k.isTransitioning(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                    owner.enter.data.slide?.animationSpec ?: a_2.c
                } else if (k.isTransitioning(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                    owner.exit.data.slide?.animationSpec ?: a_2.c
                } else {
                    a_2.c
                }
            }
        }
}
