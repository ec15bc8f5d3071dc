/*
 * Two-phase animation body run by dragTo. It turns the incoming delta into a signed start offset
 * and keeps it in a FloatRef shared with the AnimatedDeltaLambda callbacks. With that it animates
 * through animateToAnchor, then resets the ref and hands off to DialogueViewModel.animateToTarget
 * toward upperBound.
 */
package animation3

import animspecs.AnimationSpecs
import gestures.ScrollerState
import kotlin.jvm.internal.Ref

class AnimateCoroutine(private val threshold: Float, private val scrollerState: ScrollerState, private val dragState: AnchoredDragState, private val onUpdate: Function1<Float, Unit>) : suspend (Any?) -> DragResult {

    override suspend fun invoke(scope: Any?): DragResult {
        val builtinDecay = dragState.flingDecay
        val currentValue = threshold
        val initialVelocity = Math.abs(builtinDecay.approachOffset(currentValue))
        // The magnitude comes from approachOffset and the sign from the delta. For example, delta
        // -40 with approachOffset giving 25 or -25 yields -25. A zero delta yields 0, which makes
        // animateToAnchor return without animating.
        val signedOffset = Math.signum(currentValue) * initialVelocity
        val remaining = Ref.FloatRef()
        remaining.element = signedOffset
        onUpdate.invoke(remaining.element)
        val startOffset = remaining.element
        val targetValue = threshold
        val updateCallback = AnimatedDeltaLambda(remaining, onUpdate, 1)
        val result = AnchoredDragState.animateToAnchor(dragState, scrollerState, startOffset, targetValue, updateCallback)

        // Second phase: settle on the offset computed from the velocity left after the first phase
        val finalVelocity = dragState.flingDecay.snapOffset((result.velocity as Number).toFloat())
        remaining.element = finalVelocity
        // Copies the first phase's state through AnimationSpecs.copyState, passing 0f for both
        // float arguments.
        val minTargetVelocity = AnimationSpecs.copyState(result, 0f, 0f, 30)
        val targetPosition = dragState.upperBound
        val updateCallbackFinal = AnimatedDeltaLambda(remaining, onUpdate, 0)

        return DialogueViewModel.animateToTarget(scrollerState, finalVelocity, finalVelocity, minTargetVelocity, targetPosition, updateCallbackFinal)
    }
}
