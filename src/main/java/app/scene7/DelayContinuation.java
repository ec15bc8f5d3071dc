/*
 * Saves the suspended progress of ServiceAdapter.dispatchSuspend. invokeSuspend stores the
 * delivered value and calls dispatchSuspend again with itself, so the method continues where it
 * stopped.
 */
package app.scene7;

import app.adapter.ServiceAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {

    public Object result;

    /**
     * Resume label; invokeSuspend sets its sign bit on each resumption.
     */
    public int resumeFlags;

    public final ServiceAdapter owner;

    public DelayContinuation(ServiceAdapter owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.dispatchSuspend(0, this);
    }
}
