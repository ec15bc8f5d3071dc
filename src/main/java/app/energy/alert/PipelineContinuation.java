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
        // The sign bit marks a resume. sendUseAlert keeps its own saved state, so re-entering it
        // would post a new alert; its finished result (or failure) is handed on instead.
        this.state |= Integer.MIN_VALUE;
        kotlin.ResultKt.throwOnFailure(invoke);
        return invoke;
    }
}
