/*
 * Suspend lambda that takes a coroutine scope as its receiver and launches two gesture coroutines
 * in it: StateGestureCoroutine with the selection state, then EditorGestureCoroutine with the
 * editor state, both on the same pointer scope. create builds a fresh copy holding the scope in
 * receiver, and invoke runs create and then invokeSuspend, so the cast of receiver always has a
 * scope to work on. Unlike LayoutEffectCoroutine, it ignores the launch results and always returns
 * Unit.
 */
package app.scene.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutEffectWithTextCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final androidx.compose.ui.input.pointer.PointerInputScope pointerScope;
    public final SelectionState selectionState;
    public final app.compose2.EditorState editorState;
    public Object receiver;

    public LayoutEffectWithTextCoroutine(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, SelectionState selectionState, app.compose2.EditorState editorState, kotlin.coroutines.Continuation continuation) { super(2, continuation); this.pointerScope = pointerScope; this.selectionState = selectionState; this.editorState = editorState; }

    @Override public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LayoutEffectWithTextCoroutine coroutine = new LayoutEffectWithTextCoroutine(pointerScope, selectionState, editorState, continuation);
        coroutine.receiver = obj; return coroutine;
    }

    @Override public final Object invoke(Object p1, Object p2) { return ((LayoutEffectWithTextCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE); }

    @Override public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before either coroutine is launched.
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope cs = (kotlinx.coroutines.CoroutineScope) receiver;
        app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new StateGestureCoroutine(pointerScope, selectionState, null), 1);
        app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new EditorGestureCoroutine(pointerScope, editorState, null), 1);
        return Unit.INSTANCE;
    }
}
