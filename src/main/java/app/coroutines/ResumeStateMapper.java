package app.coroutines;

import app.shared.SharedTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Holds the suspended state of SharedTask.run, keeping the transform function across suspension.
 * When resumed, it stores the result, marks label with the sign bit as resumed, and runs the task
 * again with a null argument.
 */
public final class ResumeStateMapper extends ContinuationImpl {
    public final SharedTask target;
    public Function1 transform;
    public Object result;
    public int label;

    public ResumeStateMapper(SharedTask target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedTask.run(this.target, null, this);
    }
}
