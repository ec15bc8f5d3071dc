package app.media3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of PulseCollector.handleSheet
public final class MediaSaveContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final PulseCollector service;
    public PulseCollector pending;
    public MediaSaveContinuation(PulseCollector service, Continuation completion) {
        super(completion);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // handleSheet keeps its own saved state, so re-entering it would handle a null sheet; its
        // finished result (or failure) is handed on instead.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
