/*
 * Keeps the suspended state of SceneTheoryRepository.getTheories between suspension points,
 * including the last resume result.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public SceneTheoryRepository owner;
    public Object result;
    public final SceneTheoryRepository target;
    public int state;

    public ReadContinuation(SceneTheoryRepository target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        // The sign bit tells getTheories this is a resume, so it continues from the saved label in
        // state instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return target.getTheories(this);
    }
}
