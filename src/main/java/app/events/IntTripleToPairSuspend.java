/*
 * Suspend function of three ints that nests them into pairs without ever suspending. invoke
 * unboxes the three numbers, stores them in a fresh instance tied to the given continuation, and
 * runs its body at once; for example 1, 2, 3 yield Pair(Pair(1, 2), 3).
 */
package app.events;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public final class IntTripleToPairSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int first;
    public int second;
    public int third;

    public IntTripleToPairSuspend(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No suspension point exists, so the nested pair is returned directly instead of
        // COROUTINE_SUSPENDED.
        return new Pair(new Pair(new Integer(this.first), new Integer(this.second)), new Integer(this.third));
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // Arguments must be Number instances; anything else fails here with ClassCastException.
        int n = ((Number)object).intValue();
        int n2 = ((Number)object2).intValue();
        int n3 = ((Number)object3).intValue();
        Continuation continuation = (Continuation)object4;
        IntTripleToPairSuspend singleFlowCoroutine = new IntTripleToPairSuspend(continuation);
        singleFlowCoroutine.first = n;
        singleFlowCoroutine.second = n2;
        singleFlowCoroutine.third = n3;
        return singleFlowCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
