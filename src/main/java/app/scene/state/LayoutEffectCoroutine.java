package app.scene.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutEffectCoroutine extends suspending.SuspendLambda implements Function2 {
    public final pointer.PointerScope pointerScope;
    public final SelectionState selectionState;
    public Object receiver;

    public LayoutEffectCoroutine(pointer.PointerScope pointerScope, SelectionState selectionState, coroutines.Continuation continuation) { this.pointerScope = pointerScope; this.selectionState = selectionState; super(2, continuation); }

    @Override public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        LayoutEffectCoroutine coroutine = new LayoutEffectCoroutine(pointerScope, selectionState, continuation);
        // Each invoke builds a fresh instance, so receiver is never shared between runs.
        coroutine.receiver = obj; return coroutine;
    }

    @Override public final Object invoke(Object p1, Object p2) { return ((LayoutEffectCoroutine) create((scopes.CoroutineScope) p1, (coroutines.Continuation) p2)).invokeSuspend(Unit.a); }

    @Override public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.b(result);
        scopes.CoroutineScope cs = (scopes.CoroutineScope) receiver;
        // Both gesture handlers start in the same scope and run side by side; the value returned
        // is the second start's result.
        app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new SelectionTapCoroutine(pointerScope, selectionState, null), 1);
        return app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new SelectionDragCoroutine(pointerScope, selectionState, null), 1);
    }
}
