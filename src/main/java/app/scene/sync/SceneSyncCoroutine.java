package app.scene.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import m0.c1_2;

/**
 * Takes a CoroutineScope as its receiver, builds a DelayedHideCoroutine with the same repository
 * and page cache, and returns Unit without awaiting it.
 */
public final class SceneSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final c1_2 $pageCache;
    public final SceneRepository $repository;
    
    public Object p$0;
    
    public SceneSyncCoroutine(SceneRepository repository, c1_2 pageCache, Continuation t) {
        super(2, t);
        $repository = repository;
        $pageCache = pageCache;
    }
    
    public Continuation create(Object obj, Continuation t) {
        SceneSyncCoroutine sceneSyncCoroutine = new SceneSyncCoroutine($repository, $pageCache, t);
        // p$0 is set only here, and invokeSuspend casts it to CoroutineScope, so invoke must
        // receive a scope as its first argument.
        sceneSyncCoroutine.p$0 = obj;
        return sceneSyncCoroutine;
    }
    
    public Object invoke(Object obj, Object obj2) {
        return ((SceneSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    
    public Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before anything is started.
        ResultKt.throwOnFailure(obj);
        // Launches the follow-up coroutine in the received scope
        la.g_2.j0((CoroutineScope) p$0, null, 0, new DelayedHideCoroutine($repository, $pageCache, null), 3);
        
        return Unit.INSTANCE;
    }
}
