/*
 * A coroutine body that, when run in a scope, starts CountdownAnimation as a child coroutine with
 * the animatable, view model and float state it was built with, then finishes without waiting for
 * it. Kotlin's runtime calls create to get a fresh copy bound to the scope, then invokeSuspend;
 * invoke does both in one step.
 */
package app.loading;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import gesture.WordSearchViewModel;

import androidx.compose.runtime.MutableFloatState;

import androidx.compose.animation.core.Animatable;

public final class LoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Animatable first;
    public final WordSearchViewModel model;
    public final MutableFloatState holder;
    /**
     * Receives the CoroutineScope in create; invokeSuspend launches the child into it, so it must
     * be set before invokeSuspend runs.
     */
    public Object scope;

    public LoadJob(Animatable animatable, WordSearchViewModel wordSearchViewModel, MutableFloatState mutableFloatState, Continuation continuation) {
        super(2, continuation);
        this.first = animatable;
        this.model = wordSearchViewModel;
        this.holder = mutableFloatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WordSearchViewModel wordSearchViewModel = this.model;
        MutableFloatState mutableFloatState = this.holder;
        LoadJob loadJob = new LoadJob(this.first, wordSearchViewModel, mutableFloatState, continuation);
        loadJob.scope = obj;
        return loadJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of starting normally.
        ResultKt.throwOnFailure(obj);
        // launch returns immediately, so the countdown runs concurrently in the same scope and is
        // cancelled along with it.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CountdownAnimationKt.CountdownAnimation(this.first, this.model, this.holder, cont));
        return Unit.INSTANCE;
    }
}
