/*
 * Continuation for StopRecordingUseCase.execute. It keeps message across suspension, and on resume
 * it stores the result, sets label's sign bit and re-enters execute with this frame.
 */
package text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines.flow.StopRecordingUseCase;

public final class StopRecordingContinuation extends ContinuationImpl {
    public final StopRecordingUseCase useCase;
    public String message;
    public Object result;
    public int label;
    public StopRecordingContinuation(StopRecordingUseCase useCase, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return useCase.execute(this);
    }
}
