package app.energy.alert;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public UseAlertRepository owner;
    public Object result;
    public final UseAlertRepository target;
    public int state;

    public PipelineContinuation(UseAlertRepository target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        // The sign bit marks a resume. sendUseAlert is re-entered with 0 as its first argument and
        // resumes from the saved state.
        this.state |= Integer.MIN_VALUE;
        return target.sendUseAlert(0, this);
    }
}
