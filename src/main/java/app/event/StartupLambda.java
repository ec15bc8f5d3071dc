/*
 * Suspend lambda that, when run, starts the socket connection of an EnergySocketManager on that
 * manager's own scope and then returns at once. It never suspends itself, because the connection
 * work runs in a separately launched coroutine.
 */
package app.event;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;

public final class StartupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnergySocketManager owner;

    public StartupLambda(EnergySocketManager networkSocketService, Continuation continuation) {
        super(2, continuation);
        this.owner = networkSocketService;
    }

    @Override
    public final Continuation create(Object object, Continuation cont) {
        return new StartupLambda(this.owner, cont);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh copy bound to the same owner and the given continuation, then
        // runs its body with Unit as input.
        return ((StartupLambda)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(object);
        EnergySocketManager networkSocketService = this.owner;
        // The launched job is not joined, so this lambda finishes without waiting for the
        // connection work.
        BuildersKt.launch(networkSocketService.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SocketConnectionStarter(networkSocketService).start(cont));
        return Unit.INSTANCE;
    }
}
