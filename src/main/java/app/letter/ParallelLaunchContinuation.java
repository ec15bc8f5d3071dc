/*
 * A two-argument suspend lambda that starts two coroutines in a given CoroutineScope via
 * ComposeSupport.startCoroutineWithContext. One runs resetAlpha on the first Animatable and the
 * other runs clearAlpha on the second. invoke makes a scope-bound copy with create and runs its
 * body, which returns Unit in one pass.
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

public final class ParallelLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.animation.core.Animatable first;
    public final androidx.compose.animation.core.Animatable second;
    /**
     * Filled only on copies made by create; the constructor leaves it null.
     */
    public Object scope;

    public ParallelLaunchContinuation(androidx.compose.animation.core.Animatable first, androidx.compose.animation.core.Animatable second,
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

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new copy, so several invocations never share a scope field.
        return ((ParallelLaunchContinuation) this.create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                (Function2) (s, c) -> ResetAlphaJobKt.resetAlpha(this.first, (Continuation) c), 3);
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                (Function2) (s, c) -> ClearAlphaJobKt.clearAlpha(this.second, (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
