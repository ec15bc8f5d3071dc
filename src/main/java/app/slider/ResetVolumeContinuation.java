/*
 * Suspend block run with a DragScope as its first argument; it drags by zero and finishes without
 * suspending.
 */
package app.slider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.DragScope;

public final class ResetVolumeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public ResetVolumeContinuation(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        final ResetVolumeContinuation continuation = new ResetVolumeContinuation(completion);
        // The first argument is kept as the scope; if it is not a DragScope, invokeSuspend fails
        // with ClassCastException.
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every invoke makes a new instance, so scope is set fresh for each run.
        return ((ResetVolumeContinuation) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failure result is rethrown; otherwise it drags by 0 pixels.
        ResultKt.throwOnFailure(obj);
        ((DragScope) this.scope).dragBy(0.0F);
        return Unit.INSTANCE;
    }
}
