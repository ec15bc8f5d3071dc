/*
 * A two-argument suspend lambda that reads the current status from a PremiumStatusSource. invoke
 * builds a fresh copy through create, which stores the source in L$0, and runs that copy at once
 * with Unit as the result. invokeSuspend casts L$0 back and returns currentStatus() without
 * suspending.
 */
package app.home.tasks;

import app.premium.PremiumStatusSource;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class CallFromStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public CallFromStateLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation frame) {
        CallFromStateLambda lambda = new CallFromStateLambda(frame);
        lambda.L$0 = value;
        return lambda;
    }

    public final Object invoke(Object p1, Object p2) {
        // If p1 is not a PremiumStatusSource, the cast throws ClassCastException before anything
        // runs.
        return ((CallFromStateLambda) create((PremiumStatusSource) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is thrown here before the source is read.
        ResultKt.throwOnFailure($result);
        PremiumStatusSource value = (PremiumStatusSource) L$0;
        return value.currentStatus();
    }
}
