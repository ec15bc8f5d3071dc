/*
 * Suspend block that sets the owner's scale value to 0.5 when its flag is on and does nothing
 * otherwise. It carries the flag and a PipController and finishes in a single step, without
 * suspending or returning anything but Unit.
 */
package app.pip;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HalfVolumeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final PipController owner;

    public HalfVolumeContinuation(boolean enabled, PipController owner, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; the copy keeps only the flag, the owner and the new
        // completion.
        return new HalfVolumeContinuation(this.enabled, this.owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh copy and runs it at once with Unit, so the instance it is
        // called on is never run itself.
        return ((HalfVolumeContinuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failure result passed in is rethrown before any scale change.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            this.owner.getScale().setValue(0.5f);
        }
        return Unit.INSTANCE;
    }
}
