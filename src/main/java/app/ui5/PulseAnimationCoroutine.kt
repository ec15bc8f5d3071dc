/*
 * Builds a suspend block that animates v to 1.07 with two linear tweens when p1 is true, and
 * otherwise returns at once. The length of each tween scales with value. invoke makes a fresh copy
 * through create and runs its invokeSuspend, so label is 0 at the start of each run.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

class PulseAnimationCoroutine(
    @JvmField val p1: Boolean,
    @JvmField val v: Animatable<Float, AnimationVector1D>,
    @JvmField val value: Float,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    @JvmField var label: Int = 0

    fun create(value: Any?, continuation: Continuation<*>?): PulseAnimationCoroutine {
        return PulseAnimationCoroutine(p1, v, this.value, continuation as Continuation<Any?>?)
    }

    override suspend fun invoke(p: CoroutineScope) {
        (create(p, null)).invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        val state = label
        if (state != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (p1) {
            val targetValue = 1.07f
            // Each of the 2 iterations restarts from the start value and lasts value * 2500 ms,
            // rounded. For example, a value of 0.4 gives 1000 ms per iteration and 2000 ms in
            // total. A NaN value makes roundToInt throw.
            val spec = repeatable(
                2,
                tween<Float>(
                    (value * 2500).roundToInt(),
                    easing = LinearEasing,
                ),
            )
            label = 1
            v.animateTo(targetValue, spec)
            return Unit
        }
        return Unit
    }
}
