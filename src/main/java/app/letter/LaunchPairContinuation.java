/*
 * A two-argument suspend lambda that, given a CoroutineScope, starts two coroutines through
 * ComposeSupport.startCoroutineWithContext. One runs animateX on the first Animatable and the
 * other runs animateY on the second, and both read the same OffsetResultBase. create binds a scope
 * to a fresh copy, invoke runs that copy, and invokeSuspend finishes in one step with Unit.
 */
package app.letter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.interop.ComposeSupport;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchPairContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.animation.core.Animatable first;
    public final androidx.compose.animation.core.Animatable second;
    public final OffsetResultBase state;
    /**
     * Set only by create, so the instance built by the constructor keeps it null. Only copies made
     * by create carry a scope for invokeSuspend to pass on.
     */
    public Object scope;

    public LaunchPairContinuation(androidx.compose.animation.core.Animatable first, OffsetResultBase state, androidx.compose.animation.core.Animatable second,
                                  Continuation completion) {
        super(2, completion);
        this.first = first;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        OffsetResultBase state = this.state;
        androidx.compose.animation.core.Animatable second = this.second;
        // The constructor takes state before second, unlike the field order, so the arguments go
        // first, state, second.
        LaunchPairContinuation copy = new LaunchPairContinuation(this.first, state, second, completion);
        copy.scope = scope;
        return copy;
    }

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
        // Both starts happen before the method returns, and nothing here waits on them. The body
        // returns Unit rather than COROUTINE_SUSPENDED, so it never suspends.
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                (Function2) (s, c) -> AnimateXJobKt.animateX(this.first, this.state, (Continuation) c), 3);
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                (Function2) (s, c) -> AnimateYJobKt.animateY(this.second, this.state, (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
