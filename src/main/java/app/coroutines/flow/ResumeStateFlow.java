package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of StopRecordingUseCase.execute. When resumed, it stores the result,
 * flags the resumption by setting the sign bit of label, and calls execute again with itself as
 * the continuation.
 */
public final class ResumeStateFlow extends ContinuationImpl {
    public final StopRecordingUseCase useCase;
    public int label;
    public Object result;

    public ResumeStateFlow(StopRecordingUseCase stopRecordingUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = stopRecordingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
