/*
 * Resume state for getStatusByNameId. invokeSuspend keeps the resumed value in result, sets the
 * sign bit of label and calls getStatusByNameId(0, this) to continue.
 */
package app.status2;

public final class CollectThirdState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public StatusRepository repository;
    public final StatusRepository this$0;

    public CollectThirdState(StatusRepository statusRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = statusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStatusByNameId(0, this);
    }
}
