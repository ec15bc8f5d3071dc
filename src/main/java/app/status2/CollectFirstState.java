/*
 * Resume state for getStatusById. invokeSuspend records the result, sets label's sign bit and
 * calls getStatusById again, passing 0 as the id and this object as continuation.
 */
package app.status2;

public final class CollectFirstState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public StatusRepository repository;
    public final StatusRepository this$0;

    public CollectFirstState(StatusRepository statusRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = statusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStatusById(0, this);
    }
}
