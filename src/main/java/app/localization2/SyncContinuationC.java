/*
 * Carries NotificationContentProvider.buildNotificationContent across suspensions, saving an Item,
 * an Episode, two provider references, an object and an int so the method can restore its locals
 * after each resume.
 */
package app.localization2;

import app.catalog.Item;

import episode.Episode;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationC extends ContinuationImpl {
    public Object $result;
    public Item L$0;
    public Episode L$1;
    public NotificationContentProvider L$2;
    public Object L$3;
    public NotificationContentProvider L$4;
    public int I$0;
    public final /* synthetic */ NotificationContentProvider this$0;
    public int label;

    public SyncContinuationC(NotificationContentProvider myLookupCache, Continuation continuation) {
        super(continuation);
        this.this$0 = myLookupCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit marks a resume, so buildNotificationContent reuses this object instead of
        // creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildNotificationContent(this);
    }
}
