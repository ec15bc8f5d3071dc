/*
 * A two-argument suspend function over a Boolean that runs a stored callback only when that
 * Boolean is true, and otherwise does nothing. invoke builds a fresh copy through create, which
 * copies the callback and unboxes the Boolean into connected, then runs that copy at once. The
 * body never suspends, so the callback runs before invoke returns, on the calling thread.
 */
package app.sampling;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Runs the callback whenever a connected state is received
public final class ConnectivityCollector extends SuspendLambda implements Function2 {

    public boolean connected;
    public final Function0<Unit> onConnected;

    public ConnectivityCollector(Function0<Unit> function0, Continuation continuation) {
        super(2, continuation);
        this.onConnected = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ConnectivityCollector connectivityCollector = new ConnectivityCollector(this.onConnected, continuation);
        // A non-Boolean argument makes this cast throw ClassCastException, and a null argument
        // makes the unboxing throw NullPointerException.
        connectivityCollector.connected = ((Boolean) obj).booleanValue();
        return connectivityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        boolean value = (Boolean) obj;
        Continuation continuation = (Continuation) completion;
        return ((ConnectivityCollector) create(Boolean.valueOf(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before the callback can run.
        ResultKt.throwOnFailure(obj);
        if (this.connected) {
            this.onConnected.invoke();
        }
        return Unit.INSTANCE;
    }
}
