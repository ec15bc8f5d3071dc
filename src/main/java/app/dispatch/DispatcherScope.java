package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

// Holds the coroutine scope shared by the subclasses.
public abstract class DispatcherScope {

    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final CoroutineScope scope;

    public DispatcherScope() {
        CoroutineDispatcher initialDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)));
    }

    /** The same scope under the name the Kotlin view models read it by. */
    public final CoroutineScope getCoroutineScope() {
        return scope;
    }

    public abstract DispatcherKind dispatcher();
}
