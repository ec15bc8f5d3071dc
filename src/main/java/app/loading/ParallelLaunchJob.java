/*
 * A coroutine body that starts four animations as separate child coroutines in the scope it
 * receives, so they run side by side: fade in/out on first, offset on second, and both scale and
 * half fade on third, all driven by the same index. It returns without waiting for any of them, so
 * the scope it was given controls their lifetime.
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

import androidx.compose.animation.core.Animatable;

public final class ParallelLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Animatable first;
    /**
     * Passed unchanged to all four animations.
     */
    public final int index;
    public final Animatable second;
    public final Animatable third;

    public ParallelLaunchJob(Animatable first, int index, Animatable second, Animatable third, Continuation continuation) {
        super(2, continuation);
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns a new instance with the same animatables and index but holding the given scope, so
     * each run has its own scope field.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParallelLaunchJob job = new ParallelLaunchJob(this.first, this.index, this.second, this.third, continuation);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParallelLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FadeInOutAnimationKt.FadeInOutAnimation(this.first, this.index, cont));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OffsetAnimationKt.OffsetAnimation(this.second, this.index, cont));
        // Both this job and the next receive third, so two coroutines act on the same Animatable
        // at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ScaleAnimationKt.ScaleAnimation(this.third, this.index, cont));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> HalfFadeAnimationKt.HalfFadeAnimation(this.third, this.index, cont));
        return Unit.INSTANCE;
    }
}
