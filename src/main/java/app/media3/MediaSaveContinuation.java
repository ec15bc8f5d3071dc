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
        // handleSheet is re-entered with null first, so the resumed value reaches it only through
        // this object.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.handleSheet(null, this);
    }
}
