/*
 * Per-frame handler that scrolls a ScrollerState by the gap between the frame value and the last
 * applied position, which is kept in a shared FloatRef. It reports the consumed amount through an
 * AnimatedDeltaLambda and cancels the frame when scrolling falls short. Index 0 lets frames run
 * unclamped until their magnitude reaches the threshold, while any other index clamps every frame.
 */
package animation3

import animationcore.AnimationFrame
import gestures.ScrollerState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnimationStepLambda(private val threshold: Float, private val state: Ref.FloatRef, private val scrollerState: ScrollerState, private val onUpdate: AnimatedDeltaLambda, private val index: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    fun applyAnimationFrame(frame: AnimationFrame) {
        when (index) {
            0 -> {
                // Once a frame's magnitude reaches the threshold's, the clamped step is applied
                // and the animation is cancelled unconditionally.
                if (Math.abs((frame.value as Number).toFloat()) >= Math.abs(threshold)) {
                    val newValue = DialogueViewModel.clampToTarget((frame.value as Number).toFloat(), threshold)
                    val delta = newValue - state.element
                    val deltaResult = scrollerState.scrollBy(delta)
                    onUpdate.invoke(deltaResult)
                    // Stop when the scroll consumed noticeably less than requested
                    if (Math.abs(delta - deltaResult) > 0.5f) {
                        frame.cancelAnimation()
                    }
                    frame.cancelAnimation()
                    state.element = newValue
                } else {
                    val delta = (frame.value as Number).toFloat() - state.element
                    val deltaResult = scrollerState.scrollBy(delta)
                    onUpdate.invoke(deltaResult)
                    // Example: state 10 and frame value 25 ask for a delta of 15. If scrollBy
                    // consumes only 14, the shortfall of 1 exceeds 0.5 and the animation is
                    // cancelled.
                    if (Math.abs(delta - deltaResult) > 0.5f) {
                        frame.cancelAnimation()
                    }
                    state.element = (frame.value as Number).toFloat()
                }
            }
            else -> {
                val newValue = DialogueViewModel.clampToTarget((frame.value as Number).toFloat(), threshold)
                val delta = newValue - state.element
                val deltaResult = scrollerState.scrollBy(delta)
                onUpdate.invoke(deltaResult)
                if (Math.abs(delta - deltaResult) > 0.5f || newValue != (frame.value as Number).toFloat()) {
                    frame.cancelAnimation()
                }
                // The position advances by what scrolling actually consumed, not by the requested
                // delta.
                state.element += deltaResult
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        val frame = (p1 as AnimationFrame)
        applyAnimationFrame(frame)
        return Unit
    }
}
