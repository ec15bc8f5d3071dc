/*
 * Suspend lambda that takes a coroutine scope as its receiver and launches two child coroutines in
 * it for the same pointer scope and selection state: SelectionTapCoroutine first, then
 * SelectionDragCoroutine. create copies the captured fields into a fresh instance and stores the
 * scope in receiver. invoke chains create with invokeSuspend, so receiver is always set before
 * invokeSuspend reads it. invokeSuspend does not suspend on its own and returns whatever the
 * second launch returns.
 */
package app.scene.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutEffectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final androidx.compose.ui.input.pointer.PointerInputScope pointerScope;
    public final SelectionState selectionState;
    public Object receiver;

    public LayoutEffectCoroutine(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, SelectionState selectionState, kotlin.coroutines.Continuation continuation) { super(2, continuation); this.pointerScope = pointerScope; this.selectionState = selectionState; }

    @Override public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LayoutEffectCoroutine coroutine = new LayoutEffectCoroutine(pointerScope, selectionState, continuation);
        coroutine.receiver = obj; return coroutine;
    }

    @Override public final Object invoke(Object p1, Object p2) { return ((LayoutEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE); }

    @Override public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before either coroutine is launched.
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope cs = (kotlinx.coroutines.CoroutineScope) receiver;
        app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new SelectionTapCoroutine(pointerScope, selectionState, null), 1);
        return app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new SelectionDragCoroutine(pointerScope, selectionState, null), 1);
    }
}
