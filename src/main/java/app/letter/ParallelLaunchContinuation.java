package app.letter;

import coroutines.Continuation;

import scopes.CoroutineScope;

import intrinsics.CoroutineSingletons;

import app.support.interop.ComposeSupport;

import results.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParallelLaunchContinuation extends SuspendLambda implements Function2 {
    public final v.e_2 first;
    public final v.e_2 second;
    public Object scope;

    public ParallelLaunchContinuation(v.e_2 first, v.e_2 second,
                                      Continuation completion) {
        super(2, completion);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ParallelLaunchContinuation copy = new ParallelLaunchContinuation(this.first, this.second, completion);
        copy.scope = scope;
        return copy;
    }

    /**
     * Builds a fresh copy through create, so each call gets its own scope, then starts it with
     * Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ParallelLaunchContinuation) this.create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before either job is started.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                new ResetAlphaJob(this.first, null), 3);
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                new ClearAlphaJob(this.second, null), 3);
        // Returns right after starting both jobs; this block never suspends itself.
        return Unit.INSTANCE;
    }
}
