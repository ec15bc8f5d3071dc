/*
 * Resume state for buildStatusModel, holding a StatusCategoryModelDb plus three untyped slots
 * (entity, first, second) across suspension. On resumption it stores the result, sets label's sign
 * bit and re-enters buildStatusModel with null and itself as continuation.
 */
package app.status2;

import com.prinolix.ed.database.status.model.category.StatusCategoryModelDb;

public final class StatusCategoryState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StatusCategoryModelDb categoryModel;
    public Object entity;
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final StatusRepository this$0;

    public StatusCategoryState(StatusRepository statusRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = statusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildStatusModel(null, this);
    }
}
