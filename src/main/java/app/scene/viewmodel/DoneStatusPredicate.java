/*
 * Suspend lambda of two parameters that tests whether a PlayerState equals DONE. invoke builds a
 * fresh instance through create, which stores the state argument, then runs invokeSuspend on it;
 * that returns the answer at once without ever suspending.
 */
package app.scene.viewmodel;

import app.player.PlayerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspending lambda function that checks whether the player has reached a completion state.
 */
public final class DoneStatusPredicate extends SuspendLambda implements Function2 {

    public Object state;

    /**
     * @param continuation  Result continuation.
     */
    public DoneStatusPredicate(Continuation continuation) {
        // Arity 2 covers the state argument and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        DoneStatusPredicate doneStatus = new DoneStatusPredicate(continuation);
        doneStatus.state = state;
        return doneStatus;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // A new instance per call keeps separate invocations from sharing the state field.
        return ((DoneStatusPredicate) create(
                (PlayerState) state, (Continuation) continuation)
        ).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Returns a boxed Boolean; any state other than DONE, including null, gives false.
        return (PlayerState) this.state == PlayerState.DONE;
    }
}
