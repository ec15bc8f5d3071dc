/*
 * Holds the paused state of hideAfterDelay. The result field takes the value it resumes with,
 * label holds its step, and owner is the collector it calls back into.
 */
package adventure.display;

// Continuation for the suspending LoadingFlagCollector.hideAfterDelay call.
public final class SceneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoadingFlagCollector next;
    public Object result;
    public int label;

    public final LoadingFlagCollector owner;

    public SceneContinuation(LoadingFlagCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the step bits, then hands this same object back to
        // hideAfterDelay so the call can carry on from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hideAfterDelay(false, this);
    }
}
