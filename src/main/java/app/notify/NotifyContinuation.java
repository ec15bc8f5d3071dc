package app.notify;

import com.prinolix.ed.notification.NotificationService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifyContinuation extends ContinuationImpl {
    public Object result;
    public final NotificationService service;
    public int state;
    public NotificationService owner;

    public NotifyContinuation(NotificationService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        this.state |= Integer.MIN_VALUE;
        // The sign bit flags a resume, so doWork continues from the saved state in
        // this object instead of restarting.
        return service.doWork(this);
    }
}
