/*
 * A three-argument suspend function that packs two ints into a kotlin Pair. invoke unboxes the two
 * Number arguments and calls combine. combine makes a fresh instance, stores the ints in I$0 and
 * I$1, and runs invokeSuspend at once, which boxes them back into a Pair. All three variant
 * branches do the same work. variant only changes the number the fresh copy carries: 0 and 1 are
 * kept, and any other value becomes 2.
 */
package app.home.tasks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.TriFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.ResultKt;

public final class IntPairLambda extends SuspendLambda implements TriFunction {
    public int I$0;
    public int I$1;
    /**
     * Fixed for each instance and carried into the fresh instance that combine makes.
     */
    public final int variant;

    public IntPairLambda(int variant, Continuation completion) {
        super(3, completion);
        this.variant = variant;
    }

    /**
     * Example: combine(3, 7, c) returns Pair(3, 7), and this receiver's own I$0 and I$1 are left
     * untouched.
     */
    public final Pair combine(int i1, int i2, Continuation completion) {
        switch (variant) {
            case 0:
                {
                    IntPairLambda lambda = new IntPairLambda(0, completion);
                    lambda.I$0 = i1;
                    lambda.I$1 = i2;
                    return (Pair) lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    IntPairLambda lambda = new IntPairLambda(1, completion);
                    lambda.I$0 = i1;
                    lambda.I$1 = i2;
                    return (Pair) lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    IntPairLambda lambda = new IntPairLambda(2, completion);
                    lambda.I$0 = i1;
                    lambda.I$1 = i2;
                    return (Pair) lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                // A p1 or p2 that is not a Number throws ClassCastException. A Long or Double is
                // narrowed by intValue(), so 3.9 becomes 3.
                return combine(((Number) p1).intValue(), ((Number) p2).intValue(), (Continuation) p3);
            case 1:
                return combine(((Number) p1).intValue(), ((Number) p2).intValue(), (Continuation) p3);
            default:
                return combine(((Number) p1).intValue(), ((Number) p2).intValue(), (Continuation) p3);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    // new Integer boxes a separate object on each call instead of reusing a cached
                    // one.
                    return new Pair(new Integer(I$0), new Integer(I$1));
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    return new Pair(new Integer(I$0), new Integer(I$1));
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    return new Pair(new Integer(I$0), new Integer(I$1));
                }
        }
    }
}
