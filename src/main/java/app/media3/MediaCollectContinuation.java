/*
 * A suspend lambda that, once bound to a CoroutineScope by create, hands a new PulseSizeLauncher
 * built from its PulseState and store to ComposeSupport.startCoroutineWithContext. It then returns
 * Unit without suspending. invoke is the entry point: it makes the bound copy and runs its body.
 */
package app.media3;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.interop.ComposeSupport;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaCollectContinuation extends SuspendLambda implements Function2 {
    public final PulseState source;
    public final l2.b_2 store;
    /**
     * Written by create on the copy; the instance from the constructor has no scope.
     */
    public Object scope;

    public MediaCollectContinuation(PulseState source, l2.b_2 store, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.store = store;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        MediaCollectContinuation copy = new MediaCollectContinuation(this.source, this.store, completion);
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaCollectContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                new PulseSizeLauncher(this.source, this.store), 3);
        return Unit.INSTANCE;
    }
}
