/*
 * Carries NotificationContentProvider.getLocalizedString across a suspension, with L$0 holding a
 * NotificationHelper the method needs after resuming.
 */
package app.localization2;

import app.notification.NotificationHelper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationB extends ContinuationImpl {
    public Object $result;
    public NotificationHelper L$0;
    public final /* synthetic */ NotificationContentProvider this$0;
    public int label;

    public SyncContinuationB(NotificationContentProvider myLookupCache, Continuation continuation) {
        super(continuation);
        this.this$0 = myLookupCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit marks a resume, so getLocalizedString reuses this object and continues from
        // its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLocalizedString(null, this);
    }
}
