package app.home.tasks;

import app.premium.PremiumStatusSource;

import coroutineimpl.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultKt;

/**
 * Returns the current status of the PremiumStatusSource it receives, without suspending.
 */
public final class CallFromStateLambda extends SuspendLambda implements Function2 {
    public Object L$0;

    public CallFromStateLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation frame) {
        CallFromStateLambda lambda = new CallFromStateLambda(frame);
        // The source is stored untyped. invoke's cast makes a wrong type fail before any work.
        lambda.L$0 = value;
        return lambda;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((CallFromStateLambda) create((PremiumStatusSource) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PremiumStatusSource value = (PremiumStatusSource) L$0;
        return value.currentStatus();
    }
}
