/*
 * Keeps the suspended state of ResumeHost.run between resumptions; invokeSuspend records the
 * resumed value and re-enters run, passing itself as the continuation.
 */
package app.foreground.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final ResumeHost owner;
    public ResumeHost state;
    public Object result;
    public int savedInt;
    public int label;

    public ResumeContinuation(ResumeHost owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(0, this);
    }
}
