package app.letter;

import coroutines.Continuation;

import scopes.CoroutineScope;

import intrinsics.CoroutineSingletons;

import app.support.interop.ComposeSupport;

import results.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchPairContinuation extends SuspendLambda implements Function2 {
    public final v.e_2 first;
    public final v.e_2 second;
    public final OffsetResultBase state;
    public Object scope;

    /**
     * Parameters come as first, state, second, unlike the field order; create passes them in this
     * order.
     */
    public LaunchPairContinuation(v.e_2 first, OffsetResultBase state, v.e_2 second,
                                  Continuation completion) {
        super(2, completion);
        this.first = first;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        OffsetResultBase state = this.state;
        v.e_2 second = this.second;
        LaunchPairContinuation copy = new LaunchPairContinuation(this.first, state, second, completion);
        copy.scope = scope;
        return copy;
    }

    /**
     * Each call gets a new copy, so scope is never shared between runs; Unit is the resumed value.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchPairContinuation) this.create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both jobs share one state; the X job gets first and the Y job gets second.
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                new AnimateXJob(this.first, this.state, null), 3);
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                new AnimateYJob(this.second, this.state, null), 3);
        // Returns once both jobs are started, without suspending.
        return Unit.INSTANCE;
    }
}
