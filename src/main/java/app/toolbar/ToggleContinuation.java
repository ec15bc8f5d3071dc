/*
 * Carries the resume state of DelayedNotificationCollector.toggle across a suspension: the
 * receiver, the last result and a label. invokeSuspend records the result, sets the label's sign
 * bit and calls toggle again, passing false and this object.
 */
package app.toolbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
   public DelayedNotificationCollector receiver;
   public Object result;
   public int label;
   public final DelayedNotificationCollector outer;

   public ToggleContinuation(DelayedNotificationCollector outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.outer.toggle(false, (Continuation)this);
   }
}
