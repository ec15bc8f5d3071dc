package app.scene.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutEffectWithTextCoroutine extends suspending.SuspendLambda implements Function2 {
    public final pointer.PointerScope pointerScope;
    public final SelectionState selectionState;
    public final app.compose2.EditorState editorState;
    public Object receiver;

    public LayoutEffectWithTextCoroutine(pointer.PointerScope pointerScope, SelectionState selectionState, app.compose2.EditorState editorState, coroutines.Continuation continuation) { this.pointerScope = pointerScope; this.selectionState = selectionState; this.editorState = editorState; super(2, continuation); }

    @Override public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        LayoutEffectWithTextCoroutine coroutine = new LayoutEffectWithTextCoroutine(pointerScope, selectionState, editorState, continuation);
        // A fresh instance per invoke keeps receiver from carrying over between runs.
        coroutine.receiver = obj; return coroutine;
    }

    @Override public final Object invoke(Object p1, Object p2) { return ((LayoutEffectWithTextCoroutine) create((scopes.CoroutineScope) p1, (coroutines.Continuation) p2)).invokeSuspend(Unit.a); }

    @Override public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.b(result);
        scopes.CoroutineScope cs = (scopes.CoroutineScope) receiver;
        // The selection and editor handlers start in the receiver scope and run side by side.
        app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new StateGestureCoroutine(pointerScope, selectionState, null), 1);
        app.support.interop.ComposeSupport.startCoroutineWithContext(cs, null, 4, new EditorGestureCoroutine(pointerScope, editorState, null), 1);
        // Returns Unit, unlike LayoutEffectCoroutine, which returns the second start's result.
        return Unit.a;
    }
}
