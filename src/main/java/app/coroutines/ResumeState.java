/*
 * Holds the suspended state of StartupContentLoader.loadStartupContent. On resume it stores the
 * result and sets the sign bit of label, which tells the method it is being resumed rather than
 * newly called. It then runs the method again with itself.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public final StartupContentLoader loader;
    public int label;
    public Object result;
    public StartupContentLoader owner;

    public ResumeState(StartupContentLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadStartupContent(this);
    }
}
