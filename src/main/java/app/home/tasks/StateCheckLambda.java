/*
 * A three-argument suspend function that combines an ad LoadResult with a count into a Boolean.
 * invoke stores both values on a fresh instance and runs it at once. The result is true only when
 * the ad is neither loaded nor ready and the count is above zero.
 */
package app.home.tasks;

import ads.result.LoadResult;
import ads.result.LoadedState;
import ads.result.ReadyState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.TriFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class StateCheckLambda extends SuspendLambda implements TriFunction {
    public int I$0;
    public LoadResult L$0;

    public StateCheckLambda(Continuation frame) {
        super(3, frame);
    }

    @Override
    public final Object invoke(Object adState, Object count, Object obj2) {
        LoadResult loadResult = (LoadResult) adState;
        // A null count throws NullPointerException, and a fractional Number is cut to an int.
        int i = ((Number) count).intValue();
        StateCheckLambda continuation3 = new StateCheckLambda((Continuation) obj2);
        continuation3.L$0 = loadResult;
        continuation3.I$0 = i;
        return continuation3.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LoadResult adState = this.L$0;
        int i = this.I$0;
        // Example: a ReadyState with count 5 gives false, another state with count 0 gives false,
        // and another state with count 1 gives true.
        return Boolean.valueOf(!(adState instanceof LoadedState) && !(adState instanceof ReadyState) && i > 0);
    }
}
