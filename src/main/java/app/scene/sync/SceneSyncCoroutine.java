/*
 * Suspendable block that launches a DelayedHideCoroutine in the scope it receives, passing along
 * the same QuizState and MutableState<Boolean>. It returns without waiting for that coroutine.
 * invoke calls create, which copies the captured state into a fresh instance and stores the scope
 * in p$0, and only then calls invokeSuspend. That order ensures p$0 is set before the launch reads
 * it.
 */
package app.scene.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SceneSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $pageCache;
    public final QuizState $repository;
    
    public Object p$0;
    
    public SceneSyncCoroutine(QuizState repository, MutableState<Boolean> pageCache, Continuation t) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, t);
        $repository = repository;
        $pageCache = pageCache;
    }
    
    public Continuation create(Object obj, Continuation t) {
        SceneSyncCoroutine sceneSyncCoroutine = new SceneSyncCoroutine($repository, $pageCache, t);
        // Each run gets its own instance holding its own scope, so concurrent invocations do not
        // share p$0.
        sceneSyncCoroutine.p$0 = obj;
        return sceneSyncCoroutine;
    }
    
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((SceneSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    
    public Object invokeSuspend(Object obj) {
        // A failure result passed in on resumption is rethrown here, before any launch happens.
        ResultKt.throwOnFailure(obj);
        // Launches the follow-up coroutine in the received scope
        BuildersKt.launch((CoroutineScope) p$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DelayedHideCoroutine($repository, $pageCache).invoke(scope, cont));
        
        // Completes at once; the launched child is not awaited here.
        return Unit.INSTANCE;
    }
}
