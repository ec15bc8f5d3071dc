/*
 * Runs an anchored fling. fling and dragAndGetValue both go through dragTo, which runs an
 * AnimateCoroutine via ComposeSupport.runInContext under the animationSpec context and then
 * reports 0f to the drag callback. That coroutine calls back into animateToAnchor, which picks a
 * SpringHelper built from springSpec or lowerBound. A second phase then uses flingDecay and
 * upperBound. The four constructor values are the only state, and equals and hashCode use exactly
 * those.
 */
package animation3

import androidx.compose.foundation.gestures.DefaultScrollMotionDurationScale
import animationcore.Anchor
import animationcore.AnimationResult
import animationcore.AnimationVector1D
import animationcore.SpringSpec
import animationcore.UpdateCallbacks
import animspecs.AnimationSpecs
import app.support.interop.ComposeSupport
import gestures.DragScope
import gestures.ScrollerScope
import gestures.ScrollerState
import snapping.SpringHelper

class AnchoredDragState(val flingDecay: FlingDecay, val lowerBound: Anchor, val springSpec: SpringSpec, val upperBound: Anchor) : DragScope {

    /**
     * DefaultScrollMotionDurationScale is a Compose foundation coroutine context element, and
     * every dragTo run uses it as its context.
     */
    val animationSpec = DefaultScrollMotionDurationScale

    override suspend fun fling(scope: ScrollerScope, delta: Float): Float {
        return dragAndGetValue(scope, delta, UpdateCallbacks.DEFAULT)
    }

    suspend fun dragTo(scope: ScrollerScope, delta: Float, onDrag: Function1<Float, Unit>): DragResult {
        val result = ComposeSupport.runInContext(animationSpec, AnimateCoroutine(delta, scope, this, onDrag))
        // This runs only after runInContext returns, so every completed run leaves the callback's
        // last reported value at 0f.
        onDrag.invoke(0f)
        return result
    }

    suspend fun dragAndGetValue(scope: ScrollerScope, delta: Float, onDrag: Function1<Float, Unit>): Float {
        val result = dragTo(scope, delta, onDrag)
        // The leftover velocity is only reported while some offset remains
        val velocity = if ((result.remainingOffset as Number).toFloat() != 0f) (result.animationState.velocity as Number).toFloat() else 0f
        return velocity
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AnchoredDragState) return false
        return other.upperBound == upperBound &&
                other.springSpec == springSpec &&
                other.lowerBound == lowerBound &&
                other.flingDecay == flingDecay
    }

    override fun hashCode(): Int {
        // Combines the same four fields as equals with the usual 31 multiplier, so instances that
        // compare equal also hash alike.
        var result = upperBound.hashCode()
        result = 31 * result + springSpec.hashCode()
        result = 31 * result + lowerBound.hashCode()
        result = 31 * result + flingDecay.hashCode()
        return result
    }

    companion object {
        suspend fun animateToAnchor(dragState: AnchoredDragState,
                                    scrollerState: ScrollerState,
                                    velocity: Float,
                                    thresholdVelocity: Float,
                                    animatedDelta: AnimatedDeltaLambda): AnimationResult<Float, AnimationVector1D> {

            // If either value is zero, no helper animation runs and the state comes straight from
            // AnimationSpecs.createState; abs(x) == 0f matches both 0f and -0f.
            if (Math.abs(velocity) == 0f || Math.abs(thresholdVelocity) == 0f)
                return AnimationSpecs.createState(velocity, thresholdVelocity, 28)
            val springSpec1 = dragState.springSpec

            // Decay when its natural distance covers the offset, otherwise animate with the other spec
            val helper = if (Math.abs(AnimationSpecs.decayTarget(springSpec1, thresholdVelocity)) >= Math.abs(velocity)) {
                SpringHelper(springSpec1, 0)
            } else
                SpringHelper(dragState.lowerBound, 1)

            return helper.animate(scrollerState, velocity, thresholdVelocity, animatedDelta).animationState
        }
    }
}
