/*
 * A coroutine body that, given a scope, launches EasedAnimation on its stored Animatable as a
 * child coroutine and returns at once. create copies the job with the scope attached and
 * invokeSuspend does the launch, so invoke runs both in that order.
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

public final class SingleLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; invokeSuspend casts it to CoroutineScope, so it must hold a scope before
     * the body runs.
     */
    public Object scope;
    public final Animatable source;

    public SingleLaunchJob(Animatable animatable, Continuation continuation) {
        super(2, continuation);
        this.source = animatable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SingleLaunchJob job = new SingleLaunchJob(this.source, continuation);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops here with the stored exception if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> EasedAnimationKt.EasedAnimation(this.source, cont));
        return Unit.INSTANCE;
    }
}
