package app.ui5

import j10.SuspendLambda
import kotlin.jvm.functions.Function2
import v.Animatable

class PulseAnimationCoroutine(
    @JvmField val p1: Boolean,
    @JvmField val v: Animatable,
    @JvmField val value: Float,
    continuation: h10.Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0

    override fun create(value: Any?, continuation: h10.Continuation<*>): h10.Continuation<Unit> {
        return PulseAnimationCoroutine(p1, v, this.value, continuation as h10.Continuation<Any?>)
    }

    override fun invoke(p: Any?, p2: Any?): Any? {
        return (create(p as h40.CoroutineScope, p2 as h10.Continuation<*>) as PulseAnimationCoroutine).invokeSuspend(Unit)
    }

    /**
     * label 0 means the first run. label 1 means the animation suspended and was resumed, so only
     * the result is checked. Any other label throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSystem = i10.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state == 1) {
                d10.ResultKt.b(result)
                return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        d10.ResultKt.b(result)
        // When p1 is false, nothing animates and the coroutine completes at once.
        if (p1) {
            val targetValue = 1.07f
            val spec = w6.i_2.w1(
                w6.i_2.P1(
                    s10.c_2.b(value * 2500),
                    0,
                    v.c0_2.b,
                    2
                ), 2, 4
            )
            // label is set before the suspending call so that a resume takes the state-1 branch.
            label = 1
            if (Animatable.d(v, targetValue, spec, null, this, 12) === coroutineSystem) {
                return coroutineSystem
            }
            return Unit
        }
        return Unit
    }
}
