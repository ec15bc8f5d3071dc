/*
 * Resume state for insertStatus that keeps the StatusModelDb and repository across suspension.
 * invokeSuspend records the result and sets the top bit of label, turning 2 into Integer.MIN_VALUE
 * + 2. It then calls insertStatus(null, this).
 */
package app.status2;

import com.prinolix.ed.database.status.model.status.StatusModelDb;

public final class StatusModelState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StatusModelDb statusModel;
    public Object result;
    public int label;
    public StatusRepository repository;
    public final StatusRepository this$0;

    public StatusModelState(StatusRepository statusRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = statusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertStatus(null, this);
    }
}
