/*
 * Holds what a suspended getAllStatuses run needs to resume: the collection being built, the
 * iterator over items and the repository. invokeSuspend stores the resumed result and re-enters
 * getAllStatuses with this object.
 */
package app.status2;

import java.util.Collection;
import java.util.Iterator;

// Continuation state for StatusRepository.getAllStatuses
public final class CollectAllState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Collection collected;
    public Iterator iterator;
    public Collection items;
    public Object result;
    public int label;
    public StatusRepository repository;
    public final StatusRepository this$0;

    public CollectAllState(StatusRepository statusRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = statusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllStatuses(this);
    }
}
