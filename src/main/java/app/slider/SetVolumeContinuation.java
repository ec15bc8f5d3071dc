/*
 * Three-argument suspend block that passes a float to the function currently held in a Compose
 * State. invoke reads the float from its second argument, builds a fresh instance with the third
 * argument as completion and runs it, which calls that function once.
 */
package app.slider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.State;

public final class SetVolumeContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public float value;
    public final State state;

    public SetVolumeContinuation(State state, Continuation completion) {
        super(3, completion);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object f, Object obj3) {
        // The first argument is unused; any Number is accepted, so 3 or 0.75 become 3.0f and
        // 0.75f.
        float floatValue = ((Number) f).floatValue();
        SetVolumeContinuation continuation = new SetVolumeContinuation(state, (Continuation) obj3);
        continuation.value = floatValue;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // The function is read from state on each run, so the function the state holds at that
        // moment is the one called; the state must hold a Function1.
        ResultKt.throwOnFailure(obj);
        ((Function1) state.getValue()).invoke(value);

        return Unit.INSTANCE;
    }
}
